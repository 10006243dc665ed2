/*
 * An immutable axis-aligned rectangle given by four float edges. Its operations return new
 * instances and never change this one. Points come in as packed Offset longs, and the centre goes
 * out as one.
 */
package app.geometry;

import app.dispatch.HashUtils;

import app.search.OffsetUtils;

import format.FloatFormat;

public final class Rect2 {
    public static final Rect2 Zero = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean containsOffset(long other) {
        // This is a half-open test: a point on the left or top edge is inside, one on the right or
        // bottom edge is not. For a span from 0 to 10, x=0 is in and x=10 is out.
        return Offset.getX(other) >= this.left && Offset.getX(other) < this.right && Offset.getY(other) >= this.top && Offset.getY(other) < this.bottom;
    }

    public final long getCenter() {
        // The centre is each start edge plus half the extent; for example, left 10 and right 30
        // give x=20.
        return OffsetUtils.packOffset((getWidth() / 2.0f) + this.left, (getHeight() / 2.0f) + this.top);
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final Rect2 intersect(Rect2 other) {
        // When the rects do not overlap, the result is inverted rather than zero-sized, so callers
        // check isEmpty on it.
        return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 other) {
        // Edges that only touch do not overlap; for example, this.right=10 with other.left=10
        // gives false.
        return !(this.right <= other.left) && !(other.right <= this.left) && !(this.bottom <= other.top) && !(other.bottom <= this.top);
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect2 translateByOffset(long offset) {
        return new Rect2(Offset.getX(offset) + this.left, Offset.getY(offset) + this.top, Offset.getX(offset) + this.right, Offset.getY(offset) + this.bottom);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + FloatFormat.formatFloat(this.left) + ", " + FloatFormat.formatFloat(this.top) + ", " + FloatFormat.formatFloat(this.right) + ", " + FloatFormat.formatFloat(this.bottom) + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) other;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, so equality follows
        // float identity rather than ==.
        if (Float.compare(this.left, rect2.left) == 0 && Float.compare(this.top, rect2.top) == 0 && Float.compare(this.right, rect2.right) == 0 && Float.compare(this.bottom, rect2.bottom) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.left) * 31;
        int iHashCombine = HashUtils.hashCombine(this.top, hash, 31);
        return Float.hashCode(this.bottom) + HashUtils.hashCombine(this.right, iHashCombine, 31);
    }
}
