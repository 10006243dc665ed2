/*
 * Computes horizontal corrections for a single ellipsized line of a Layout. Each method returns 0
 * unless three things hold: the line has ellipsized characters, its paragraph runs in the handled
 * direction (left-to-right for the left offset, right-to-left for the right offset), and the line
 * overflows the layout edge. In that case the offset is derived from the layout width, the x
 * position where the ellipsis starts and the width of the "…" glyph measured with the given paint.
 * Centered paragraphs get half of the spare width.
 */
package ui.text.spans;

import android.graphics.Paint;
import android.text.Layout;

import layout.TextLayoutDefaults;
import layout.TextLayoutSettings;

public final class EllipsisOffsets {

    /**
     * @return Отступ для левого края многострочной строки с обрезанием текста в конце.
     */
    public static float getLeftEllipsisOffset(
            final Layout textLayout,
            final int lineIndex,
            final Paint paint
    ) {
        // A negative lineLeft means the line starts left of the layout's left edge. The third
        // condition below checks for exactly that.
        final float lineLeft = textLayout.getLineLeft(lineIndex);
        // Reads the shared defaults; the value itself is not used here.
        final TextLayoutSettings settings = TextLayoutDefaults.DEFAULT;

        final float result;

        if ((textLayout.getEllipsisCount(lineIndex) > 0)
                && (textLayout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT)
                && (lineLeft < 0)) {

            final int lineStart = textLayout.getLineStart(lineIndex);
            // Subtracts lineLeft so the ellipsis position is measured from the line's own left
            // edge rather than from the layout origin.
            final float ellipsisStartX = textLayout
                    .getPrimaryHorizontal(lineStart + textLayout.getEllipsisStart(lineIndex)) - lineLeft;

            final float ellipsisWidth = paint.measureText("…") + ellipsisStartX;

            // Example: lineLeft -20, width 200, ellipsis at x 150 (so ellipsisStartX 170), glyph
            // width 10, giving ellipsisWidth 180. Default alignment gives 20 + (200 - 180) = 40;
            // centered gives 20 + 10 = 30.
            if (textLayout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
                result = Math.abs(lineLeft) + ((textLayout.getWidth() - ellipsisWidth) / 2f);
            } else {
                result = Math.abs(lineLeft) + (textLayout.getWidth() - ellipsisWidth);
            }
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * @return Отступ для правого края многострочной строки с обрезанием текста в конце.
     */
    public static float getRightEllipsisOffset(
            final Layout textLayout,
            final int lineIndex,
            final Paint paint
    ) {
        // Reads the shared defaults; the value itself is not used here.
        final TextLayoutSettings settings = TextLayoutDefaults.DEFAULT;

        final float result;

        // Here the overflow test is a lineRight beyond the layout width, the mirror of the
        // negative lineLeft test above.
        if ((textLayout.getEllipsisCount(lineIndex) > 0)
                && (textLayout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT)
                && (textLayout.getWidth() < textLayout.getLineRight(lineIndex))) {

            final int lineStart = textLayout.getLineStart(lineIndex);
            final float ellipsisStartX = textLayout
                    .getPrimaryHorizontal(lineStart + textLayout.getEllipsisStart(lineIndex));
            // Counts the width from the ellipsis start to the line's right end, plus the "…"
            // glyph.
            final float ellipsisWidth = (textLayout.getLineRight(lineIndex) - ellipsisStartX)
                    + paint.measureText("…");

            // Example: width 200, lineRight 220, ellipsis x 50, glyph 10, giving ellipsisWidth
            // 180. Default alignment gives (200 - 220) - (200 - 180) = -40; centered gives -20 -
            // 10 = -30. Results in this branch are negative.
            if (textLayout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
                result = (textLayout.getWidth() - textLayout.getLineRight(lineIndex))
                        - ((textLayout.getWidth() - ellipsisWidth) / 2f);
            } else {
                result = (textLayout.getWidth() - textLayout.getLineRight(lineIndex))
                        - (textLayout.getWidth() - ellipsisWidth);
            }
        } else {
            result = 0;
        }

        return result;
    }
}
