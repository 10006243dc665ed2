/*
 * An immutable rounded rectangle made of four float edges plus one packed corner radius per
 * corner, read through CornerRadiusKt. Equality compares edges with Float.compare and radii by raw
 * bits. hashCode folds the fields in a fixed order. toString picks the shortest form that still
 * describes all four corners.
 */
package app.geometry;

import app.dispatch.HashUtils;

import format.FloatFormat;

import packing.PackedFloats;

import text.TextBuilder;

import v2.LongHashing;

public final class RoundRect {

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public final long topLeftRadius;

    public final long topRightRadius;

    public final long bottomRightRadius;

    public final long bottomLeftRadius;

    static {
        long zero = CornerRadiusKt.ZeroRadius;
        PackedFloats.pack(CornerRadiusKt.getX(zero), CornerRadiusKt.getY(zero));
    }

    /**
     * Stores values as given: edges are not reordered and radii are not clamped to the rect's
     * size.
     */
    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * Goes negative when bottom is above top, since edge order is not enforced.
     */
    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Each radius is compared by its packed bits, so a corner of (0.0, 0.0) differs from
        // (-0.0, 0.0).
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && CornerRadiusKt.isEqual(this.topLeftRadius, roundRect.topLeftRadius) && CornerRadiusKt.isEqual(this.topRightRadius, roundRect.topRightRadius) && CornerRadiusKt.isEqual(this.bottomRightRadius, roundRect.bottomRightRadius) && CornerRadiusKt.isEqual(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // Edges are folded left, top, right, bottom with multiplier 31. Then topLeft, topRight and
        // bottomRight are folded in through LongHashing.combineHash, and bottomLeft's hash is
        // added last.
        int iHashCombine = HashUtils.hashCombine(this.bottom, HashUtils.hashCombine(this.right, HashUtils.hashCombine(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
        int stable = CornerRadiusKt.Stable;
        return Long.hashCode(this.bottomLeftRadius) + LongHashing.combineHash(LongHashing.combineHash(LongHashing.combineHash(iHashCombine, 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
    }

    @Override
    public final String toString() {
        String str = FloatFormat.formatFloat(this.left) + ", " + FloatFormat.formatFloat(this.top) + ", " + FloatFormat.formatFloat(this.right) + ", " + FloatFormat.formatFloat(this.bottom);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        boolean zIsEqual = CornerRadiusKt.isEqual(topLeft, topRight);
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        // If any neighbouring pair differs, all four corners are printed separately; if all three
        // pairs match, the four radii are equal and one radius describes them.
        if (!zIsEqual || !CornerRadiusKt.isEqual(topRight, bottomRight) || !CornerRadiusKt.isEqual(bottomRight, bottomLeft)) {
            return TextBuilder.startBuilder("RoundRect(rect=", str, ", topLeft=").append((Object) CornerRadiusKt.cornerRadiusToString(topLeft)).append(", topRight=").append((Object) CornerRadiusKt.cornerRadiusToString(topRight)).append(", bottomRight=").append((Object) CornerRadiusKt.cornerRadiusToString(bottomRight)).append(", bottomLeft=").append((Object) CornerRadiusKt.cornerRadiusToString(bottomLeft)).append(')').toString();
        }
        // With one shared radius, equal halves print as a single radius; for example, corners of
        // x=8, y=8 print radius, while x=8, y=4 print x and y.
        if (CornerRadiusKt.getX(topLeft) == CornerRadiusKt.getY(topLeft)) {
            return TextBuilder.startBuilder("RoundRect(rect=", str, ", radius=").append(FloatFormat.formatFloat(CornerRadiusKt.getX(topLeft))).append(')').toString();
        }
        return TextBuilder.startBuilder("RoundRect(rect=", str, ", x=").append(FloatFormat.formatFloat(CornerRadiusKt.getX(topLeft))).append(", y=").append(FloatFormat.formatFloat(CornerRadiusKt.getY(topLeft))).append(')').toString();
    }
}
