/*
 * Pairs an owner, either a Source or an Orientation, with a mutable long offset that starts at 0.
 */
package app.gesture;

import gms.common.internal.Preconditions;

import app.source.Source;

import androidx.compose.foundation.gestures.Orientation;

public final class DragTracker {
    public long offset;
    public final Object owner;

    public DragTracker(Source source) {
        this.owner = source;
        // owner is assigned before this check, which throws on a null source.
        Preconditions.checkNotNull(source);
    }

    public DragTracker(Orientation orientation) {
        this.owner = orientation;
        this.offset = 0L;
    }
}
