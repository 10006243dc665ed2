/*
 * Forces each line it covers to a fixed height. It scales the font's descent in proportion and
 * then places ascent exactly that height above it.
 */
package ui.text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Задает фиксированную высоту строки.
 */
public final class FixedLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void chooseHeight(final CharSequence text, final int start, final int end, final int spanstartv, final int lineHeight, final Paint.FontMetricsInt fm) {
        final int defLineHeight = fm.descent - fm.ascent;

        // A zero or negative metric height would make the ratio below divide by zero or flip sign,
        // so those metrics are left untouched.
        if (defLineHeight <= 0) {
            return;
        }

        // Example: ascent -30, descent 10, height 40, lineHeight 50.2, rounded up to 51. The ratio
        // is 1.275, so descent becomes ceil(12.75) = 13 and ascent becomes 13 - 51 = -38, which
        // gives exactly 51.
        final int fixedLineHeight = (int) Math.ceil(this.lineHeight);
        final float ratio = (fixedLineHeight * 1f) / (defLineHeight);


        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - fixedLineHeight;
    }
}
