/*
 * A rectangle with public, mutable float edges that can be clipped in place and tested for
 * emptiness.
 */
package app.geometry;

import format.FloatFormat;

public final class MutableRect {

    public float left;

    public float top;

    public float right;

    public float bottom;

    /**
     * Shrinks this rect in place to its overlap with the given edges; when the two do not overlap,
     * left ends at or past right (or top at or past bottom), and isEmpty becomes true.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Zero width or height counts as empty, as does an inverted rect; a NaN edge makes both
        // tests false, so that rect is not empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + FloatFormat.formatFloat(this.left) + ", " + FloatFormat.formatFloat(this.top) + ", " + FloatFormat.formatFloat(this.right) + ", " + FloatFormat.formatFloat(this.bottom) + ')';
    }
}
