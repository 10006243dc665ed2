/*
 * Static wrappers that set the network bytes read on a playback metrics builder, and the language
 * region and codec name on a track change builder.
 */
package app.dispatch;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper {
    public static void applyNetworkBytesRead(PlaybackMetrics.Builder target, long value) {
        target.setNetworkBytesRead(value);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder target, String value) {
        target.setLanguageRegion(value);
    }

    public static void applyCodecName(TrackChangeEvent.Builder target, String value) {
        target.setCodecName(value);
    }
}
