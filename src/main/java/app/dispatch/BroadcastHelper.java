/*
 * Thin static wrappers over platform calls: creating a high-importance notification channel under
 * a fixed ID, registering a receiver that other apps cannot reach, producing the Unix epoch as an
 * Instant, and clearing a decoder's output config.
 */
package app.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;

import java.time.Instant;

public final class BroadcastHelper {

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Returns the first sticky broadcast matching the filter, or null when there is none;
     * RECEIVER_NOT_EXPORTED stops the receiver from getting broadcasts sent by other apps.
     */
    public static Intent registerSystemReceiver(Context context, SystemEventsBreadcrumbsIntegration.b_2 receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static Instant epochInstant() {
        // Parses to the same moment as Instant.EPOCH, zero seconds and zero nanos.
        return Instant.parse("1970-01-01T00:00:00.000Z");
    }

    public static void clearConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
