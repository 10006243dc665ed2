/*
 * Applies one fixed Typeface to the spanned text. Both draw and measure paints get it, so measured
 * widths match the drawn glyphs.
 */
package ui.text.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Кастомный Typeface.
 */
public final class CustomTypefaceSpan2 extends MetricAffectingSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan2(final Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * The same typeface is set in both callbacks; if only one set it, text would be measured in
     * one font and drawn in another.
     */
    @Override
    public void updateDrawState(final TextPaint ds) {
        ds.setTypeface(typeface);
    }


    @Override
    public void updateMeasureState(final TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
