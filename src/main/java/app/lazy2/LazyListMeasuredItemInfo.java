/*
 * Read-only view of a measured list for prefetching; the five default methods return zeros and
 * Vertical, so implementers must supply only viewport bounds and visible items.
 */
package app.lazy2;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

public interface LazyListMeasuredItemInfo {
    default int getAfterContentPadding() {
        return 0;
    }

    default int getBeforeContentPadding() {
        return 0;
    }

    default int getMainAxisOffset() {
        return 0;
    }

    default Orientation getOrientation() {
        return Orientation.Vertical;
    }

    default long getSpacing() {
        return 0L;
    }

    int getViewportEnd();

    int getViewportSize();

    int getViewportStart();

    List<? extends LazyListItemInfo> getVisibleItems();
}
