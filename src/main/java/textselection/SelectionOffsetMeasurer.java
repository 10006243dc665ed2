/*
 * Places content at the anchor's top-left corner, shifted by a position from PositionProvider and
 * by an alignment offset, and remembers that position between calls.
 */
package textselection;

import app.captcha.GenderMapper;

import app.search.KeyEventUtils;

import androidx.compose.ui.unit.LayoutDirection;

import alignment.Aligner;

import intgeometry.IntBounds;
import intgeometry.IntOffsetMath;

import positioning.PositionCalculator;

public final class SelectionOffsetMeasurer implements PositionCalculator {
    public long cachedOffset;

    public final Aligner density;
    public final PositionProvider offsetProvider;

    public SelectionOffsetMeasurer(Aligner density, PositionProvider positionProvider) {
        this.density = density;
        this.offsetProvider = positionProvider;
        this.cachedOffset = 0L;
    }

    @Override // PositionCalculator
    public final long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize) {
        long positionValue = this.offsetProvider.getPositionValue();
        // an unspecified position falls back to the last known one
        if (!KeyEventUtils.isSpecified(positionValue)) {
            positionValue = this.cachedOffset;
        }
        // The value is cached either way; until a specified position arrives, the fallback is 0.
        this.cachedOffset = positionValue;
        long aligned = this.density.align(contentSize, 0L, layoutDirection);
        // Sums three packed offsets: the anchor's left and top, the value GenderMapper.roundOffset
        // derives from the position, and the alignment of contentSize.
        return IntOffsetMath.plus(IntOffsetMath.plus(GenderMapper.packInts(anchorBounds.left, anchorBounds.top), GenderMapper.roundOffset(positionValue)), aligned);
    }
}
