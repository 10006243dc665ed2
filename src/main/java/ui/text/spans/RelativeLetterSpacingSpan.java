/*
 * Turns a spacing given in pixels into the em value that TextPaint.setLetterSpacing expects. It
 * divides by the effective font size (text size times horizontal scale), in both callbacks.
 */
package ui.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Задаёт свойство {@code letter-spacing} в пикселях.
 */
public final class RelativeLetterSpacingSpan extends MetricAffectingSpan {

    public final float spacing;

    public RelativeLetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        float fontSize = ds.getTextSize() * ds.getTextScaleX();
        // Example: spacing 2, text size 16, scale 1 gives 2 / 16 = 0.125 em. When the size is 0
        // the division is skipped and the paint keeps its current spacing.
        if (fontSize != 0) {
            ds.setLetterSpacing(spacing / fontSize);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        float fontSize = paint.getTextSize() * paint.getTextScaleX();
        if (fontSize != 0) {
            paint.setLetterSpacing(spacing / fontSize);
        }
    }
}
