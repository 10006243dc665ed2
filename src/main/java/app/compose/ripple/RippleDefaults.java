package app.compose.ripple;

import app.geometry.Offset;
import app.geometry.Size2;
import app.search.KeyEventUtils;
import app.unit.Density;

public final class RippleDefaults {

    public static final float radius;

    static {
        radius = 10;
    }

    /**
     * Half of the diagonal of the given size; a bounded ripple is larger by {@link #radius}.
     */
    public static final float computeRippleRadius(Density density, boolean bounded, long size) {
        float width = Size2.getWidth(size);
        float height = Size2.getHeight(size);
        long packed = KeyEventUtils.packFloats(width, height);
        float halfDiagonal = Offset.getDistance(packed);
        // For example, a 30 by 40 size has a diagonal of 50, so the result is 25; a bounded ripple
        // also adds density.Z0(radius).
        halfDiagonal /= 2.0F;
        if (bounded) {
            halfDiagonal = density.Z0(radius) + halfDiagonal;
        }

        return halfDiagonal;
    }
}
