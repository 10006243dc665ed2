/*
 * Represents a 2D offset as a long that holds two float bit patterns, x in the high half and y in
 * the low half. Static helpers work on the raw long; the Offset wrapper takes its equality, hash
 * and text from that long. Arithmetic unpacks both lanes, works in float and repacks them with raw
 * bits.
 */
package app.geometry;

import compose.ui.overscroll.OffsetUtils;

import format.FloatFormat;

public final class Offset {

    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    // Bit 1 of mask keeps the current x (otherwise 0), bit 2 keeps the current y (otherwise the given y).
    public static long copy(long packed, float y, int mask) {
        float x;
        if ((mask & 1) != 0) {
            x = Float.intBitsToFloat((int) (packed >> 32));
        } else {
            x = 0.0f;
        }
        if ((mask & 2) != 0) {
            y = Float.intBitsToFloat((int) (packed & 4294967295L));
        }
        // The y bits are masked to 32 bits so that sign extension of a negative int cannot
        // overwrite x in the high half; minus, plus and times repack the same way.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final boolean isEqual(long packed, long other) {
        return packed == other;
    }

    public static final float getDistance(long packed) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L));
        // Gives the Euclidean length from the origin; for example, x=3, y=4 gives 5.
        return (float) Math.sqrt((fIntBitsToFloat2 * fIntBitsToFloat2) + (fIntBitsToFloat * fIntBitsToFloat));
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    // Checks both packed coordinates at once by lane-wise subtraction on their magnitudes.
    public static final boolean isValid(long packed) {
        long magnitude = packed & 0x7fffffff7fffffffL;
        // Clearing each lane's sign bit first makes x and -x judge alike; the offset is valid only
        // when both lanes' sign-bit positions are set in the combined result.
        return (~magnitude & (magnitude - 9187343246269874177L) & 0x8000000080000000L) == -9223372034707292160L;
    }

    public static final long minus(long packed, long other) {
        // Each lane is subtracted separately; for example, (5, 2) minus (1, 3) packs (4, -1).
        float fIntBitsToFloat = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L)) - Float.intBitsToFloat((int) (other & 4294967295L));
        return ((long) Float.floatToRawIntBits(fIntBitsToFloat) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L);
    }

    public static final long plus(long packed, long other) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (other >> 32)) + Float.intBitsToFloat((int) (packed >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (other & 4294967295L)) + Float.intBitsToFloat((int) (packed & 4294967295L));
        return ((long) Float.floatToRawIntBits(fIntBitsToFloat) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L);
    }

    /**
     * Scales both lanes by the same factor; for example, factor 2 on (1.5, -3) gives (3, -6).
     */
    public static final long times(float factor, long packed) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L)) * factor;
        return ((long) Float.floatToRawIntBits(fIntBitsToFloat) << 32) | (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L);
    }

    public static String offsetToString(long packed) {
        // An offset that OffsetUtils does not report as specified prints a fixed label instead of
        // coordinates.
        if (OffsetUtils.isSpecified(packed)) {
            return "Offset(" + FloatFormat.formatFloat(getX(packed)) + ", " + FloatFormat.formatFloat(getY(packed)) + ")";
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Offset)) {
            return false;
        }
        // Equality compares packed bits, so offsets that differ only by 0.0 versus -0.0 are not
        // equal.
        return this.packedValue == ((Offset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return offsetToString(this.packedValue);
    }
}
