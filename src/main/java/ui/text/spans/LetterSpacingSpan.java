/*
 * Sets a fixed letter spacing in em on both the draw and measure paints. The spacing therefore
 * scales with the text size, and measured widths match the drawn text.
 */
package ui.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Задаёт свойство {@code letter-spacing} в em. */
public final class LetterSpacingSpan extends MetricAffectingSpan {

    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setLetterSpacing(spacing);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(spacing);
    }
}
