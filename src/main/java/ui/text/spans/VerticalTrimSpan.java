/*
 * Sets every covered line to a target height while optionally removing the font's extra space
 * above the first line and below the last one. The first chooseHeight call with usable metrics
 * computes and caches the expanded, trimmed top and bottom values in the public fields. Later
 * calls only copy those cached values into each line's ascent and descent, so the cache reflects
 * the metrics seen on that first call.
 */
package ui.text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Обрезает промежуток (паддинг) между текстом и fontBoundingBox.
 */
public final class VerticalTrimSpan implements LineHeightSpan {

    public final float lineHeight;

    public final int lastLine;
    public final boolean trimTop;
    public final boolean trimBottom;
    public final float topRatio;

    /**
     * The padding fields record how much space the first line's top and the last line's bottom
     * differ from the raw font metrics. Their value is 0 when that side is trimmed.
     */
    public int bottomPadding;
    public int topPadding;

    /**
     * Integer.MIN_VALUE marks these as not yet computed; chooseHeight treats firstTop as the
     * sentinel.
     */
    public int firstTop;
    public int otherTop;

    public int bottomExpanded;
    public int firstBottom;


    public VerticalTrimSpan(float lineHeight, int lastLine, boolean trimTop, boolean trimBottom, float topRatio) {
        this.lineHeight = lineHeight;
        this.lastLine = lastLine;
        this.trimTop = trimTop;
        this.trimBottom = trimBottom;
        this.topRatio = topRatio;
        this.firstTop = Integer.MIN_VALUE;
        this.otherTop = Integer.MIN_VALUE;
        this.bottomExpanded = Integer.MIN_VALUE;
        this.firstBottom = Integer.MIN_VALUE;

        // Accepts a topRatio from 0 to 1, or exactly -1, which means the ratio is taken from the
        // font's own ascent share.
        if (!(0f <= topRatio && topRatio <= 1f) && topRatio != -1f) {
            throw new IllegalStateException("topRatio should be in [0..1] range or -1");
        }
    }


    @Override
    public void chooseHeight(final CharSequence text, final int start, final int span, final int lnum, final int spanEnds, final Paint.FontMetricsInt fm) {
        final int originalHeight = fm.descent - fm.ascent;

        // With a zero or negative metric height the ratio below is meaningless, so the metrics are
        // left untouched.
        if (originalHeight <= 0) {
            return;
        }

        // A line counts as first only when it begins at offset 0, and as last when the span
        // argument equals lastLine.
        final boolean isFirstLine = start == 0;
        final boolean isLastLine = span == lastLine;

        final boolean shouldTrimBottom = trimBottom;
        final boolean shouldTrimTop = trimTop;

        // A single line trimmed on both sides keeps the raw font ascent and descent.
        if (isFirstLine
                && isLastLine
                && shouldTrimTop
                && shouldTrimBottom) {
            return;
        }

        if (firstTop == Integer.MIN_VALUE) {
            final int expectedHeight = (int) Math.ceil(lineHeight);
            final int heightDiff = expectedHeight - originalHeight;

            final float ratio = topRatio == -1f
                    ? Math.abs(fm.ascent) / (float) (fm.descent - fm.ascent)
                    : topRatio;

            // Example: ascent -30, descent 10, lineHeight 48, ratio -1 (so 30/40 = 0.75). The
            // difference is 8, so toAdd = ceil(8 * 0.25) = 2 and bottomExpanded = 12. otherTop is
            // 12 - 48 = -36, firstTop is -30 if trimming the top or -36 if not, and topPadding
            // comes out as 0 or 6.
            final int toAdd = heightDiff <= 0
                    ? (int) Math.ceil(heightDiff * ratio)
                    : (int) Math.ceil(heightDiff * (1f - ratio));

            this.bottomExpanded = toAdd + fm.descent;
            final int topExpanded = this.bottomExpanded - expectedHeight;
            this.otherTop = topExpanded;
            firstTop = shouldTrimTop ? fm.ascent : topExpanded;
            firstBottom = shouldTrimBottom ? fm.descent : this.bottomExpanded;

            topPadding = fm.ascent - firstTop;
            bottomPadding = firstBottom - fm.descent;
        }


        // Middle lines get the expanded top and bottom. Only the first line's top and the last
        // line's bottom use the trimmed values.
        fm.ascent = isFirstLine ? firstTop : otherTop;
        fm.descent = isLastLine ? this.firstBottom : this.bottomExpanded;
    }
}
