/*
 * Prefetches list items next to the visible range as scrolling proceeds. onScrollDelta picks a
 * candidate index in the scroll direction, submits one request for it and keeps the returned
 * handle, calling b() on that handle when the scroll distance exceeds the room left. updateState
 * runs after a measure and drops the pending request once the candidate no longer matches
 * lastIndex. lastIndex -1 marks that no request is pending.
 */
package app.lazy2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListState$a;
import androidx.compose.foundation.lazy.layout.C_2;
import androidx.compose.foundation.lazy.layout.J_2;
import androidx.compose.foundation.lazy.layout.K_2;

import core.Unit;
import functions.Function1;

public final class LazyListPrefetchStrategy implements PrefetchStrategy {
    /**
     * Holds the forward flag (delta < 0) of the last request; a change between calls cancels the
     * pending handle.
     */
    public boolean isBackward;
    public C_2.b_2 prefetchHandle;
    public final int prefetchCount;
    /**
     * Set by onScrollDelta and reset to -1 by updateState.
     */
    public int lastIndex = -1;

    public LazyListPrefetchStrategy(int prefetchCount) {
        this.prefetchCount = prefetchCount;
    }

    @Override
    public final void onScrollDelta(LazyListState$a scope, float delta, LazyListMeasuredItemInfo layoutInfo) {
        if (!layoutInfo.getVisibleItems().isEmpty()) {
            // A negative delta counts as forward and takes the index after the C0 item; a positive
            // delta takes the index before the s0 item.
            boolean forward = delta < 0.0f;
            int index = forward ? kotlin.collections.e_2.C0(layoutInfo.getVisibleItems()).getIndex() + 1 : kotlin.collections.e_2.s0(layoutInfo.getVisibleItems()).getIndex() - 1;
            // Candidates outside [0, getViewportEnd()) are ignored, such as -1 before index 0; on
            // a LazyListMeasuredItem getViewportEnd returns itemCount.
            if (index >= 0 && index < layoutInfo.getViewportEnd()) {
                // A repeated candidate makes no new request but still runs the distance check
                // below.
                if (index != this.lastIndex) {
                    // Only a change of direction cancels the old handle; a new index in the same
                    // direction replaces the handle without cancelling it.
                    if (this.isBackward != forward) {
                        C_2.b_2 handle = this.prefetchHandle;
                        if (handle != null) {
                            handle.cancel();
                        }
                    }
                    this.isBackward = forward;
                    this.lastIndex = index;
                    LazyListState state = scope.this$0;
                    // read the last measure constraints without recording the read in the current snapshot
                    androidx.compose.runtime.snapshots.a_2 snapshot = androidx.compose.runtime.snapshots.a_2.a_3.a();
                    Function1<Object, Unit> readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.f();
                    } else {
                        readObserver = null;
                    }
                    androidx.compose.runtime.snapshots.a_2 previous = androidx.compose.runtime.snapshots.a_2.a_3.b(snapshot);
                    long constraints;
                    // The finally block restores the previous snapshot even if getValue or the
                    // cast throws.
                    try {
                        constraints = ((LazyListMeasuredItem) state.e.getValue()).childConstraints;
                    } finally {
                        androidx.compose.runtime.snapshots.a_2.a_3.d(snapshot, previous, readObserver);
                    }
                    C_2 prefetchState = state.o;
                    K_2 prefetcher = prefetchState.d;
                    C_2.b_2 newHandle;
                    // When prefetchState.d is null nothing is queued and the handle becomes c_2.a.
                    if (prefetcher != null) {
                        K_2.a_2 request = prefetcher.new a_2(index, constraints, prefetchState.c);
                        newHandle = request;
                        prefetcher.c.a(request);
                    } else {
                        newHandle = androidx.compose.foundation.lazy.layout.c_2.a;
                    }
                    this.prefetchHandle = newHandle;
                }
                // Forward example: the C0 item with size 100 at offset 650, mainAxisOffset 0 and
                // getViewportStart 700 gives 50; delta -80 makes 50 < 80, so b() is called. On a
                // LazyListMeasuredItem these read endOffset and viewportStart.
                if (forward) {
                    LazyListItemInfo lastItem = kotlin.collections.e_2.C0(layoutInfo.getVisibleItems());
                    int mainAxisOffset = layoutInfo.getMainAxisOffset();
                    int offset = lastItem.getOffset();
                    if (lastItem.getSize() + offset + mainAxisOffset - layoutInfo.getViewportStart() < -delta) {
                        C_2.b_2 handle = this.prefetchHandle;
                        if (handle != null) {
                            handle.b();
                        }
                    }
                } else {
                    // Backward example: getViewportSize 0 and s0 item offset -30 give 30, and
                    // delta 40 exceeds it, so b() is called; on a LazyListMeasuredItem
                    // getViewportSize returns startOffset.
                    LazyListItemInfo firstItem = kotlin.collections.e_2.s0(layoutInfo.getVisibleItems());
                    if (layoutInfo.getViewportSize() - firstItem.getOffset() < delta) {
                        C_2.b_2 handle = this.prefetchHandle;
                        if (handle != null) {
                            handle.b();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void prefetchItems(J_2 scope, int index) {
        // Calls scope.a for prefetchCount consecutive indices from index, so index 10 with count 3
        // gives 10, 11 and 12; a count of 0 or less calls nothing.
        for (int offset = 0; offset < this.prefetchCount; offset++) {
            scope.a(index + offset);
        }
    }

    @Override
    public final void updateState(LazyListMeasuredItem measuredItem) {
        // Recomputes the candidate in the stored direction as onScrollDelta does. If a measure
        // moved the items so that it changed, the request is cancelled and cleared, and since
        // lastIndex is -1 the next onScrollDelta issues a new one.
        if (this.lastIndex != -1 && !measuredItem.getVisibleItems().isEmpty()) {
            int index = this.isBackward ? ((LazyListItemInfo) kotlin.collections.e_2.C0(measuredItem.getVisibleItems())).getIndex() + 1 : ((LazyListItemInfo) kotlin.collections.e_2.s0(measuredItem.getVisibleItems())).getIndex() - 1;
            if (this.lastIndex != index) {
                this.lastIndex = -1;
                C_2.b_2 handle = this.prefetchHandle;
                if (handle != null) {
                    handle.cancel();
                }
                this.prefetchHandle = null;
            }
        }
    }
}
