/*
 * Static wrappers that create a playback state event builder, remove a render node's effect by
 * passing null, and set stream type and track height on media metrics builders.
 */
package app.dispatch;

import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackStateHelper {
    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static void clearRenderEffect(RenderNode target) {
        target.setRenderEffect(null);
    }

    public static void applyStreamType(PlaybackMetrics.Builder target, int value) {
        target.setStreamType(value);
    }

    public static void applyHeight(TrackChangeEvent.Builder target, int value) {
        target.setHeight(value);
    }
}
