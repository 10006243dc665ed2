/*
 * Holds two snapshot-backed int states, firstIndex and firstOffset, which stay null until
 * assigned.
 */
package app.lazy2;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public final class LazyListStateHolder implements StateHolder {
    public ParcelableSnapshotMutableIntState firstIndex;
    public ParcelableSnapshotMutableIntState firstOffset;
}
