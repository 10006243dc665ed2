/*
 * Static wrappers over media metrics builders and render nodes: setting a fixed player name,
 * creating a track change builder for a given type, applying a render effect and setting the
 * playback type.
 */
package app.dispatch;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class RenderEffectHelper {
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder target) {
        // Returns the builder so callers can keep chaining setters.
        return target.setPlayerName("ExoPlayerLib");
    }

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int value) {
        return new TrackChangeEvent.Builder(value);
    }

    public static void noOp() {
    }

    public static void applyRenderEffect(RenderNode target, RenderEffect effect) {
        target.setRenderEffect(effect);
    }

    public static void applyPlaybackType(PlaybackMetrics.Builder target, int value) {
        target.setPlaybackType(value);
    }
}
