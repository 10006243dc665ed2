package ui.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Сдвигает базовую линию текста с учетом размера шрифта. Если <code>ratio * ((расстояние от
 * базовой линию до самой верхней точки символов в шрифте) &lt;= 0</code>, то базовая линия сдвигается вверх, иначе - вниз.
 */
public final class BaselineShiftSpan extends MetricAffectingSpan {

    public final float ratio;

    public BaselineShiftSpan(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void updateDrawState(final TextPaint textPaint) {
        // Adds to any shift from other spans; ascent -20 with ratio 0.5 adds ceil(-10) = -10,
        // moving text up.
        textPaint.baselineShift += (int) Math.ceil(textPaint.ascent() * ratio);
    }

    @Override
    public void updateMeasureState(final TextPaint textPaint) {
        // Measurement applies the same shift so layout and drawing agree.
        textPaint.baselineShift += (int) Math.ceil(textPaint.ascent() * ratio);
    }
}
