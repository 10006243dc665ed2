/*
 * Value pairing a stroke width with a brush, with equality, hash and string form based on both.
 */
package compose.ui.overscroll;

import graphics.BrushPaint;

import units.DpUtils;

public final class BorderStroke {
    public final float width;
    public final BrushPaint brush;

    public BorderStroke(float width, BrushPaint brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderStroke)) {
            return false;
        }
        BorderStroke stroke = (BorderStroke) other;
        // Width is compared through DpUtils rather than with ==, and then brush equality decides.
        // The brush must be non-null, since equals and hashCode call its methods directly.
        if (!DpUtils.equal(this.width, stroke.width)) {
            return false;
        }
        return this.brush.equals(stroke.brush);
    }

    @Override
    public final int hashCode() {
        // Combines the raw float hash of width with the brush hash, using the 31 multiplier.
        return (Float.hashCode(this.width) * 31) + this.brush.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BorderStroke(width=");

        // Width is formatted through DpUtils rather than appended as a raw float.
        builder.append(DpUtils.format(this.width));
        builder.append(", brush=");
        builder.append(this.brush);
        builder.append(')');

        return builder.toString();
    }
}
