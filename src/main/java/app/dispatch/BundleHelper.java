/*
 * Reads the parcelable stored under a fixed key as NotificationParams, giving null when the key is
 * absent.
 */
package app.dispatch;

import android.os.Bundle;

import com.vk.push.common.messaging.NotificationParams;

public final class BundleHelper {

    public static Object getNotificationParams(Bundle bundle) {
        return bundle.getParcelable("vk.notification_params", NotificationParams.class);
    }
}
