/*
 * Static helpers compute how far a shadow extends for a rounded box, adding the gap between a
 * rounded corner and its square corner when padding is requested.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class ShadowDrawable extends Drawable {

    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float computeScaledShadowOffset(float size, float cornerRadius, boolean addPadding) {
        // (1 − cos 45°) × radius is the distance from the rounded corner to the square corner
        // along the diagonal. For example, size 4 and radius 10 with padding give about 0.293 × 10
        // + 6 ≈ 8.93, or 6 without padding.
        return addPadding ? (float) ((1.0 - COS_45) * cornerRadius + size * 1.5f) : size * 1.5f;
    }

    public static float computeShadowOffset(float size, float cornerRadius, boolean addPadding) {
        // Same as the scaled version but with size unscaled; for example, 4 and 10 with padding
        // give about 6.93.
        return addPadding ? (float) ((1.0 - COS_45) * cornerRadius + size) : size;
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void draw(Canvas canvas) {
    }
}
