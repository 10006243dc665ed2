/*
 * Static wrappers: a low-importance channel with a fixed ID, a thirty-minute Duration,
 * non-exported receiver registration, giving up audio focus through a request object, and setting
 * a StaticLayout justification mode.
 */
package app.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.text.StaticLayout;

import java.time.Duration;

public final class CompatHelper {

    public static NotificationChannel createErrorsChannel(String name) {
        return new NotificationChannel("chucker_errors", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static Duration thirtyMinutes() {
        // Equals 1800 seconds.
        return Duration.ofMinutes(30);
    }

    public static void warmUpCompat() {
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Broadcasts sent by other apps do not reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        // The request must be the same AudioFocusRequest that was used to gain focus.
        manager.abandonAudioFocusRequest(request);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
