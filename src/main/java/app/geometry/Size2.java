/*
 * A width and height packed as two floats in one long, width in the high half and height in the
 * low half, wrapped by Size2 and read through static helpers. One reserved packed value marks an
 * unspecified size. The accessors and isEmpty throw IllegalStateException on it, while
 * sizeToString prints a label instead.
 */
package app.geometry;

import format.FloatFormat;

public final class Size2 {

    public final long packedValue;

    public Size2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isEmpty(long packed) {
        // This check runs first so the reserved unspecified value is never read as real
        // dimensions.
        if (packed == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Zero out every dimension whose sign bit is set before testing the two halves.
        long clamped = packed & ~(((0x8000000080000000L & packed) >>> 31) * -1);
        return (clamped & 4294967295L & (clamped >>> 32)) == 0;
    }

    public static final boolean isSameSize(long packed, long other) {
        return packed == other;
    }

    public static final float getHeight(long packed) {
        if (packed == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final float getMinDimension(long packed) {
        if (packed == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Each half's sign bit is cleared before taking the min, so a size of (-10, 4) gives 4.
        return Math.min(Float.intBitsToFloat((int) ((packed >> 32) & 2147483647L)), Float.intBitsToFloat((int) (packed & 2147483647L)));
    }

    public static final float getWidth(long packed) {
        if (packed == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static String sizeToString(long packed) {
        if (packed != 9205357640488583168L) {
            return "Size(" + FloatFormat.formatFloat(getWidth(packed)) + ", " + FloatFormat.formatFloat(getHeight(packed)) + ")";
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Size2)) {
            return false;
        }
        // Compares packed bits, so sizes that differ only by 0.0 versus -0.0 are not equal.
        return this.packedValue == ((Size2) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return sizeToString(this.packedValue);
    }
}
