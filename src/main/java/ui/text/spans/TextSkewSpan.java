/*
 * Slants the text by adding a fixed skew to the paint's horizontal skew in both callbacks.
 */
package ui.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Задает свойство {@code transform: skew(skew)} */
public final class TextSkewSpan extends MetricAffectingSpan {

    public final float skew;

    public TextSkewSpan(float skew) {
        this.skew = skew;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Adds to the existing skew rather than replacing it, so nested skew spans accumulate.
        textPaint.setTextSkewX(textPaint.getTextSkewX() + skew);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTextSkewX(tp.getTextSkewX() + skew);
    }
}
