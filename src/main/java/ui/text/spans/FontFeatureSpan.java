/*
 * Passes one font-feature settings string to the paint in both the draw and measure callbacks, so
 * layout widths reflect the same glyph options used for drawing.
 */
package ui.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Задает опции рендеринга глифов шрифтов.
 */
public final class FontFeatureSpan extends MetricAffectingSpan {

    public final String fontFeatures;

    public FontFeatureSpan(final String fontFeatures) {
        this.fontFeatures = fontFeatures;
    }

    /**
     * Replaces rather than merges any feature settings already on the paint.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFontFeatureSettings(fontFeatures);
    }

    @Override
    public void updateMeasureState(final TextPaint paint) {
        paint.setFontFeatureSettings(fontFeatures);
    }
}
