/*
 * Turns a resource id into its entry name. An id of -1 returns UNKNOWN. Any exception raised while
 * looking up the name instead returns StringFormatter.appendInt(i, "?").
 */
package app.layout2;

import app.dispatch.StringFormatter;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("LogConditional")
public final class ResourceNames {
    public static String getResourceNameOrUnknown(Context context, int i) {
        try {
            if (i == -1) {
                return "UNKNOWN";
            }
            return context.getResources().getResourceEntryName(i);
        } catch (Exception e) {
            return StringFormatter.appendInt(i, "?");
        }
    }
}
