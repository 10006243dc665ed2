/*
 * Result of one lazy list measure pass: it stores the measured items, scroll bookkeeping and
 * viewport bounds, exposes them through LazyListMeasuredItemInfo, and forwards size, alignment
 * lines, rulers and child placement to the wrapped placeable. tryScrollWithoutRemeasure applies a
 * small scroll by shifting the stored items in place and updating index, lastScrollDelta and
 * hasScrolledForward, so no new measure pass is needed while the anchor item still covers the
 * scroll. The other fields are final and fixed at construction. LazyListPrefetchStrategy reads
 * childConstraints and the visible items from this result.
 */
package app.lazy2;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;

import app.compose.layout.ComposeFunctionReferenceHolder;
import app.compose.layout.LayoutResult;
import app.captcha.GenderMapper;

import coroutines.Scope;

import java.util.List;
import java.util.Map;

import core.Unit;
import functions.Function1;

import units.Density;

import utils.CloseableUtilsKt;

public final class LazyListMeasuredItem implements LazyListMeasuredItemInfo, LayoutResult {
    public final MeasuredItem anchorItem;
    /**
     * Scroll position within the anchor item; each accepted delta is subtracted, and the result
     * must stay in [0, anchor.mainAxisSize).
     */
    public int index;
    /**
     * Set to true by the first accepted positive delta; this class never resets it.
     */
    public boolean hasScrolledForward;
    public float lastScrollDelta;
    public final float maxScrollDistance;
    public final boolean remeasureNeeded;
    public final Scope scope;
    public final Density density;
    /**
     * Constraints for children; LazyListPrefetchStrategy reads them to build prefetch requests.
     */
    public final long childConstraints;
    /**
     * Declared Object but holds the List of MeasuredItem passed to the constructor, so each use
     * casts it back.
     */
    public final Object items;
    public final int startOffset;
    public final int endOffset;
    public final int itemCount;
    public final Orientation orientation;
    public final int viewportSize;
    public final int viewportStart;
    public final LayoutResult placeable;

    public LazyListMeasuredItem(MeasuredItem anchorItem, int index, boolean hasScrolledForward, float lastScrollDelta, LayoutResult placeable, float maxScrollDistance, boolean remeasureNeeded, Scope scope, Density density, long childConstraints, List items, int startOffset, int endOffset, int itemCount, Orientation orientation, int viewportSize, int viewportStart) {
        this.anchorItem = anchorItem;
        this.index = index;
        this.hasScrolledForward = hasScrolledForward;
        this.lastScrollDelta = lastScrollDelta;
        this.maxScrollDistance = maxScrollDistance;
        this.remeasureNeeded = remeasureNeeded;
        this.scope = scope;
        this.density = density;
        this.childConstraints = childConstraints;
        this.items = items;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.itemCount = itemCount;
        this.orientation = orientation;
        this.viewportSize = viewportSize;
        this.viewportStart = viewportStart;
        this.placeable = placeable;
    }

    @Override
    public final long getSpacing() {
        LayoutResult placeable = this.placeable;
        return CloseableUtilsKt.packSize(placeable.getWidth(), placeable.getHeight());
    }

    @Override
    public final int getAfterContentPadding() {
        return this.viewportSize;
    }

    @Override
    public final Orientation getOrientation() {
        return this.orientation;
    }

    /**
     * Interface getters read fields whose names differ: getViewportStart returns endOffset,
     * getViewportEnd returns itemCount, getViewportSize returns startOffset, and getMainAxisOffset
     * returns viewportStart; the prefetch distance checks use these values.
     */
    @Override
    public final int getViewportStart() {
        return this.endOffset;
    }

    @Override
    public final int getViewportEnd() {
        return this.itemCount;
    }

    @Override
    public final int getBeforeContentPadding() {
        // Negates startOffset, so 24 gives -24.
        return -this.startOffset;
    }

    @Override
    public final int getMainAxisOffset() {
        return this.viewportStart;
    }

    @Override
    public final int getHeight() {
        return this.placeable.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.placeable.getWidth();
    }

    @Override
    public final int getViewportSize() {
        return this.startOffset;
    }

    @Override
    public final List<MeasuredItem> getVisibleItems() {
        return (List) this.items;
    }

    // shifts the visible items by delta in place when the anchor item stays visible; returns false if a new measure pass is needed
    public final boolean tryScrollWithoutRemeasure(int delta, boolean updateAnimations) {
        // Every guard must pass or the method returns false with nothing changed: no pending
        // remeasure, a non-empty list, a non-null anchor, a new position inside the anchor, and
        // scrollable items at both ends.
        boolean remeasure = this.remeasureNeeded;
        boolean scrolled = false;
        if (!remeasure) {
            Object itemList = this.items;
            if (!((List) itemList).isEmpty()) {
                MeasuredItem anchor = this.anchorItem;
                if (anchor != null) {
                    int remaining = this.index - delta;
                    // Example: index 30 and anchor mainAxisSize 100; delta 10 gives 20 and passes,
                    // delta 40 gives -10 and fails, and delta -75 gives 105 and fails.
                    if (remaining >= 0 && remaining < anchor.mainAxisSize) {
                        MeasuredItem firstItem = (MeasuredItem) kotlin.collections.e_2.s0((List) itemList);
                        MeasuredItem lastItem = (MeasuredItem) kotlin.collections.e_2.C0((List) itemList);
                        if (!firstItem.nonScrollable && !lastItem.nonScrollable) {
                            int end = this.endOffset;
                            int start = this.startOffset;
                            // The shift must leave room at both ends. For a positive delta with
                            // startOffset 0, endOffset 800, firstItem.offset -50 and
                            // lastItem.offset 700, min(50, 100) = 50 > 10, so delta 10 is applied.
                            // For a negative delta, each end item's offset plus mainAxisSize minus
                            // its bound is taken, and the smaller must exceed -delta.
                            if (delta < 0 ? Math.min(firstItem.offset + firstItem.mainAxisSize - start, lastItem.offset + lastItem.mainAxisSize - end) > -delta
                                    : Math.min(start - firstItem.offset, end - lastItem.offset) > delta) {
                                // Changes are committed from here on; in the example above index
                                // goes from 30 to 20 and each scrollable item's offset rises by
                                // 10.
                                this.index -= delta;
                                int size = ((List) itemList).size();
                                for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                                    MeasuredItem item = (MeasuredItem) ((List) itemList).get(itemIndex);
                                    // Items flagged nonScrollable keep their offsets and
                                    // animations as they are.
                                    if (!item.nonScrollable) {
                                        item.offset += delta;
                                        int[] offsets = item.placeableOffsets;
                                        int length = offsets.length;
                                        int position = 0;
                                        boolean vertical;
                                        // offsets hold x,y pairs; only the main axis component moves
                                        while (true) {
                                            vertical = item.isVertical;
                                            if (position >= length) {
                                                break;
                                            }
                                            // Example with delta 10: offsets {5, 40} become {5,
                                            // 50} for a vertical item and {15, 40} for a
                                            // horizontal one.
                                            if (vertical && position % 2 == 1 || !vertical && position % 2 == 0) {
                                                offsets[position] += delta;
                                            }
                                            position++;
                                        }
                                        // vertical holds the value last read from item.isVertical
                                        // in the loop above, which reads it once even when the
                                        // offsets array is empty.
                                        if (updateAnimations) {
                                            int placeableCount = item.placeables.size();
                                            for (int placeableIndex = 0; placeableIndex < placeableCount; placeableIndex++) {
                                                // The lookup runs once per placeable index; when
                                                // itemInfo or its entry is null, that placeable is
                                                // skipped.
                                                LazyLayoutItemAnimator.b_2 itemInfo = item.animator.a.b(item.key);
                                                LazyLayoutItemAnimation animation;
                                                if (itemInfo != null) {
                                                    animation = itemInfo.a[placeableIndex];
                                                } else {
                                                    animation = null;
                                                }
                                                if (animation != null) {
                                                    long previous = animation.i;
                                                    // The long in animation.i is split into its high and
                                                    // low 32-bit halves; delta is added to the low half
                                                    // for vertical items and to the high half otherwise,
                                                    // and both halves go back through
                                                    // GenderMapper.packInts.
                                                    animation.i = GenderMapper.packInts(vertical ? (int) (previous >> 32) : (int) (previous >> 32) + delta,
                                                            vertical ? (int) (previous & 0xffffffffL) + delta : (int) (previous & 0xffffffffL));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Rejected deltas leave lastScrollDelta as it was.
                                this.lastScrollDelta = delta;
                                if (!this.hasScrolledForward && delta > 0) {
                                    this.hasScrolledForward = true;
                                }
                                scrolled = true;
                            }
                        }
                    }
                }
            }
        }
        return scrolled;
    }

    /**
     * Alignment lines, rulers and placeChildren go straight to the wrapped placeable.
     */
    @Override
    public final Map<ComposeFunctionReferenceHolder, Integer> getAlignmentLines() {
        return this.placeable.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.placeable.placeChildren();
    }

    @Override
    public final Function1<Object, Unit> getRulers() {
        return this.placeable.getRulers();
    }

    public LazyListMeasuredItem() {
        throw null;
    }
}
