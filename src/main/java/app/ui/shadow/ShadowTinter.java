/*
 * Adjusts a colour for elevation using theme values read once at construction. applyShadow only
 * changes colours whose opaque form equals the theme surface colour. It blends in the shadow
 * colour by a fraction that grows with elevation, optionally adds a faint tint, and keeps the
 * input alpha.
 */
package app.ui.shadow;

import app.search.KeyEventUtils;

import theme.ThemeAttributes;

import android.content.Context;
import android.graphics.Color;

import graphics.ColorUtils;

public final class ShadowTinter {
    /**
     * Rounds to 5, the alpha given to the tint colour before it is composited.
     */
    public static final int TINT_ALPHA = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int shadowColor;
    public final int tintColor;
    public final int surfaceColor;
    public final float density;

    public ShadowTinter(Context context) {
        // Missing attributes fall back to disabled and to colour 0, so with no theme support
        // applyShadow returns every colour unchanged.
        enabled = ThemeAttributes.resolveBoolean(2130969056, context, false);

        shadowColor = KeyEventUtils.getColor(context, 2130969055, 0);
        tintColor = KeyEventUtils.getColor(context, 2130969054, 0);

        surfaceColor = KeyEventUtils.getColor(context, 2130968906, 0);

        density = context.getResources().getDisplayMetrics().density;
    }

    public final int applyShadow(float elevation, int currentColor) {
        // Alpha is forced to 255 before comparing, so a translucent version of the surface colour
        // still matches; any other colour is returned as is.
        if (!enabled || ColorUtils.setAlphaComponent(currentColor, 255) != surfaceColor) {
            return currentColor;
        }

        float alpha = 0;

        // A zero or negative density or elevation leaves alpha at 0.
        if (!(density <= 0 || elevation <= 0)) {
            // overlay strength grows logarithmically with the elevation in dp
            alpha = ((float) Math.log1p(elevation / density) * 4.5F + 2.0F) / 100;
            // Example: elevation 8 at density 2 gives ln(1+4), about 1.609, so alpha is
            // (1.609*4.5+2)/100, about 0.092.
            alpha = Math.min(alpha, 1f);
        }

        int alphaValue = Color.alpha(currentColor);
        int opaqueColor = ColorUtils.setAlphaComponent(currentColor, 255);
        int color = KeyEventUtils.layer(alpha, opaqueColor, shadowColor);

        // The tint is only added when some shadow was blended in and the theme supplies a non-zero
        // tint colour.
        if (alpha > 0 && tintColor != 0) {
            int colorWithAlpha = ColorUtils.setAlphaComponent(tintColor, TINT_ALPHA);
            color = ColorUtils.compositeColors(colorWithAlpha, color);
        }

        // Restores the caller's original alpha, because the blending was done on the opaque
        // colour.
        return ColorUtils.setAlphaComponent(color, alphaValue);
    }
}
