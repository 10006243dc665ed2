/*
 * Derives the ripple color and alpha from one fixed color, Color.b. Each method places its work
 * between composer.M, called with its own integer key, and composer.G.
 */
package app.compose.ripple;

import androidx.compose.material.ripple.RippleThemeKt;

import app.colorutil.ConfirmationMapper;
import app.core.StabilityMarker;
import app.graphics.Color;

/**
 * Ripple theme with a fixed default color; the ripple alpha is chosen by the luminance of that color.
 */
public final class DefaultRippleTheme implements RippleTheme {

    public static final DefaultRippleTheme instance = new DefaultRippleTheme();

    @Override
    @StabilityMarker
    public final long defaultColor(androidx.compose.runtime.b_2 composer) {
        composer.M(2042140174);
        long color = Color.b;
        ConfirmationMapper.luminance(color);
        composer.G();
        return color;
    }

    @Override
    @StabilityMarker
    public final RippleAlpha rippleAlpha(androidx.compose.runtime.b_2 composer) {
        composer.M(-1629816343);
        long l = Color.b;
        // Luminance strictly above 0.5 picks RippleThemeKt.b; 0.5 or below, including exactly 0.5,
        // picks RippleThemeKt.c.
        RippleAlpha rippleAlpha = ConfirmationMapper.luminance(l) > 0.5d ? RippleThemeKt.b : RippleThemeKt.c;
        composer.G();
        return rippleAlpha;
    }
}
