/*
 * Reports whether the current user's storage is unlocked, read from the UserManager system
 * service.
 */
package app.compat.core;

import android.content.Context;
import android.os.UserManager;

public final class UserManagerCompat {
    public static boolean isUserUnlocked2(Context context) {
        UserManager service = context.getSystemService(UserManager.class);
        return service.isUserUnlocked();
    }
}
