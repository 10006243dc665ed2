/*
 * Static wrappers that look up or create notification channels by fixed IDs and build an RGB color
 * space from caller-supplied transfer functions.
 */
package app.dispatch;

import colorspace.EotfFunction;
import colorspace.OetfFunction;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;

public final class ChannelFactory {

    /**
     * Returns null if no channel with that ID has been created yet, so callers must check before
     * use.
     */
    public static NotificationChannel findFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void warmUp() {
    }

    public static NotificationChannel createTransactionsChannel(String name) {
        // Low importance: notifications in this channel appear without sound.
        return new NotificationChannel("chucker_transactions", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint,
                                                     OetfFunction oetf, EotfFunction eotf, float min,
                                                     float max) {
        // The OETF and EOTF wrappers go straight to the platform constructor together with the
        // valid component range from min to max.
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
