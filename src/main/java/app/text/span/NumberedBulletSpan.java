/*
 * Leading-margin span that draws either "N." or a bullet before a paragraph, reserving 12 pixels
 * of margin for numbers and 8 for the bullet. The marker is drawn only on the line where the span
 * starts, so wrapped lines get the indent but no marker.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class NumberedBulletSpan implements LeadingMarginSpan {
    // -1 draws a bullet instead of a number
    public final int bulletNumber;

    public NumberedBulletSpan() {
        this.bulletNumber = -1;
    }

    public NumberedBulletSpan(int bulletNumber) {
        this.bulletNumber = bulletNumber;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseLine, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the line starting at the span's start draws the marker. For example, with the span
        // at 0, a wrapped line starting at 40 draws nothing.
        if (((Spanned) text).getSpanStart(this) == start) {
            // The Paint is shared with the rest of the layout, so its style is saved here and
            // restored after drawing.
            Paint.Style save = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            if (this.bulletNumber != -1) {
                // dir is the paragraph direction, +1 or -1, so the marker sits one pixel in from
                // x. For bulletNumber 3, the drawn text is "3.".
                c.drawText(String.valueOf(this.bulletNumber) + '.', x + dir, baseLine, p);
            } else {
                c.drawText("•", x + dir, baseLine, p);
            }
            p.setStyle(save);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        if (this.bulletNumber != -1) {
            // The margin ignores first, so every line of the paragraph is indented by the same
            // amount.
            return 12;
        }
        return 8;
    }
}
