/*
 * Builds one MeasuredItem per list index during a lazy list measure pass. The constructor fixes
 * what every item shares (alignments, reverse layout, content paddings, spacing, available space
 * and the list state) and hands constraints, item provider and measure scope to
 * MeasuredItemProvider. createItem adds each item's index, key, content type, placeables and
 * constraints.
 */
package app.lazy2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import androidx.compose.foundation.lazy.layout.u_2;
import androidx.compose.ui.layout.t_2;
import androidx.compose.ui.unit.LayoutDirection;

import alignment.Alignment;

import java.util.List;

public final class LazyListMeasuredItemFactory extends MeasuredItemProvider {
    public final u_2 measureScope;
    public final int itemCount;
    public final int spacing;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final boolean reverseLayout;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long availableSpace;
    public final LazyListState listState;

    public LazyListMeasuredItemFactory(long constraints, LazyListLayoutInfo itemProvider, u_2 measureScope, int itemCount, int spacing, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, boolean reverseLayout, int beforeContentPadding, int afterContentPadding, long availableSpace, LazyListState lazyListState) {
        super(constraints, itemProvider, measureScope);
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.reverseLayout = reverseLayout;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.availableSpace = availableSpace;
        this.listState = lazyListState;
    }

    /**
     * Layout direction is read from measureScope on each call rather than stored.
     */
    public final MeasuredItem createItem(int index, Object key, Object contentType, List<? extends t_2> placeables, long constraints) {
        // the last item gets no trailing spacing
        int itemSpacing = index == this.itemCount - 1 ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
        // Passes the LazyLayoutItemAnimator held in listState.m at the time of creation.
        LazyLayoutItemAnimator<MeasuredItem> animator = this.listState.m;
        int afterContentPadding = this.afterContentPadding;
        long availableSpace = this.availableSpace;
        Alignment.Horizontal horizontalAlignment = this.horizontalAlignment;
        Alignment.Vertical verticalAlignment = this.verticalAlignment;
        boolean reverseLayout = this.reverseLayout;
        int beforeContentPadding = this.beforeContentPadding;
        return new MeasuredItem(index, placeables, horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout, beforeContentPadding, afterContentPadding, itemSpacing, availableSpace, key, contentType, animator, constraints);
    }
}
