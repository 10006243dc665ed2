/*
 * Immutable value of four ripple opacities, with field-by-field equality, a hash folded in
 * declaration order and a string that lists every field.
 */
package app.compose.ripple;

import app.dispatch.SalariesCacheKey;

/**
 * Ripple opacities for the dragged, focused, hovered and pressed states.
 */
public final class RippleAlpha {

    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RippleAlpha)) {
            return false;
        }

        RippleAlpha rippleAlpha = (RippleAlpha) o;
        // Fields are compared in order with !=, so the first mismatch returns false, and a NaN
        // field makes an instance unequal to a separate copy of itself.
        if (draggedAlpha != rippleAlpha.draggedAlpha) {
            return false;
        }
        if (focusedAlpha != rippleAlpha.focusedAlpha) {
            return false;
        }
        if (hoveredAlpha != rippleAlpha.hoveredAlpha) {
            return false;
        }
        if (pressedAlpha != rippleAlpha.pressedAlpha) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The dragged hash times 31 seeds the result. SalariesCacheKey.hashCombine then receives
        // the focused and hovered alpha with the running result and 31, and the pressed hash is
        // added last with no further multiply.
        int draggedAlphaHash = Float.hashCode(draggedAlpha);
        int result = draggedAlphaHash * 31;
        result = SalariesCacheKey.hashCombine(focusedAlpha, result, 31);
        result = SalariesCacheKey.hashCombine(hoveredAlpha, result, 31);

        return Float.hashCode(pressedAlpha) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        // Example output: RippleAlpha(draggedAlpha=0.1, focusedAlpha=0.2, hoveredAlpha=0.3,
        // pressedAlpha=0.4).
        sb.append("RippleAlpha(");
        sb.append("draggedAlpha=");
        sb.append(draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(hoveredAlpha);
        sb.append(", pressedAlpha=");
        sb.append(pressedAlpha);
        sb.append(')');

        return sb.toString();
    }
}
