/*
 * Wraps a LazyListState with a fixed index; getItemCount reads getViewportEnd from listState.g(),
 * and invalidateLayout calls s() on the LayoutNode in listState.j.
 */
package app.lazy2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.node.LayoutNode;

public final class LazyListItemsProvider {
    public final LazyListState listState;
    public final int index;

    public LazyListItemsProvider(LazyListState lazyListState, int index) {
        this.listState = lazyListState;
        this.index = index;
    }

    public final int getItemCount() {
        return this.listState.g().getViewportEnd();
    }

    /**
     * When listState.j is null nothing happens, so a call before a node exists is a no-op.
     */
    public final void invalidateLayout() {
        LayoutNode layoutNode = this.listState.j;
        if (layoutNode != null) {
            layoutNode.s();
        }
    }
}
