/*
 * Static wrappers that create a playback error event builder and set stream source, video frame
 * rate and bitrate on media metrics builders. Each returns void, so builder chaining ends at these
 * calls.
 */
package app.dispatch;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsHelper {
    public static PlaybackErrorEvent.Builder newPlaybackErrorBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void applyStreamSource(PlaybackMetrics.Builder target, int value) {
        target.setStreamSource(value);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder target, float value) {
        target.setVideoFrameRate(value);
    }

    public static void applyBitrate(TrackChangeEvent.Builder target, int value) {
        target.setBitrate(value);
    }
}
