/*
 * Helpers for a corner radius stored as two floats packed into one long, with x in the high 32
 * bits and y in the low 32 bits. ZeroRadius packs (0, 0).
 */
package app.geometry;

import format.FloatFormat;

import packing.PackedFloats;

public final class CornerRadiusKt {
    public static final int Stable;
    public static final long ZeroRadius;

    static {
        Stable = 0;
        long zero = PackedFloats.pack(0.0f, 0.0f);
        ZeroRadius = zero;
    }

    public static final boolean isEqual(long packed, long other) {
        // Compares raw bits, so radii of 0.0 and -0.0 differ.
        return packed == other;
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static String cornerRadiusToString(long packed) {
        // Equal halves print in the circular form with one value: x=4, y=4 is circular, while x=4,
        // y=2 prints both values in the elliptical form.
        if (getX(packed) == getY(packed)) {
            return "CornerRadius.circular(" + FloatFormat.formatFloat(getX(packed)) + ")";
        }
        return "CornerRadius.elliptical(" + FloatFormat.formatFloat(getX(packed)) + ", " + FloatFormat.formatFloat(getY(packed)) + ")";
    }
}
