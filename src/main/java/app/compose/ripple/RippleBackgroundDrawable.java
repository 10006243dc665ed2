/*
 * Platform ripple drawable with a black color list and, only when bounded, a white ColorDrawable
 * mask. isProjected returns a flag that getDirtyBounds raises for unbounded instances just around
 * the super call, so the base class measures the dirty bounds as for a projected ripple.
 */
package app.compose.ripple;

import app.graphics.Color;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class RippleBackgroundDrawable extends RippleDrawable {

    public Color rippleColor;
    public Integer rippleRadius;
    public boolean projected;
    public final boolean bounded;

    public RippleBackgroundDrawable(boolean bounded) {
        super(ColorStateList.valueOf(android.graphics.Color.BLACK), null,
                bounded ? new ColorDrawable(android.graphics.Color.WHITE) : null);
        this.bounded = bounded;
    }

    @Override
    public final boolean isProjected() {
        return this.projected;
    }

    @Override
    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            this.projected = true;
        }

        Rect result = super.getDirtyBounds();
        // Cleared after the super call whether or not it was raised, so the flag is false once
        // getDirtyBounds returns.
        this.projected = false;

        return result;
    }

    public static final class RadiusHelper {

        public static final RadiusHelper instance = new RadiusHelper();

        /**
         * Hands the value straight to RippleDrawable.setRadius, which takes pixels.
         */
        public final void applyRadius(RippleDrawable drawable, int value) {
            drawable.setRadius(value);
        }
    }
}
