/*
 * Builds, during composition, a ripple object tied to the ViewGroup that ContainerLookup finds
 * from the current view, and stores it through the composer. A rebuild is driven only by the
 * change bits and by composer.L on the interaction source, on this instance and on the container.
 * bounded, radius, color and rippleAlpha are not part of that test.
 */
package app.compose.ripple;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.StabilityMarker;
import app.interaction.InteractionEvents;
import app.state.StateHolder;

@StabilityMarker
public final class ViewRippleDrawable extends androidx.compose.material.ripple.b_2 {

    @Override
    public final androidx.compose.material.ripple.a_2 c(InteractionEvents interactionSource, boolean bounded, float radius,
            StateHolder color, StateHolder rippleAlpha, androidx.compose.runtime.b_2 composer, int changed) {
        composer.M(331259447);
        View view = (View) composer.z(AndroidCompositionLocals_androidKt.f);
        ViewGroup rippleContainer = ContainerLookup.findViewGroup(view);
        int mask = 0xe;
        int changed1 = changed & mask;
        int mask1 = 6;
        // Trace: changed 4 gives 4 ^ 6 = 2, which is not above 4, but (4 & 6) == 4 sets the flag.
        // changed 0 gives 6, so composer.L(interactionSource) decides.
        int version = changed1 ^ mask1;

        boolean shouldSkip = (
                (version > 4 && composer.L(interactionSource))
                        || ((changed & 6) == 4)
        );

        int mask2 = 0x70000;
        changed1 = changed & mask2;
        // Same scheme on the 0x70000 bits. changed 0 gives 0x30000, which is above 131072, so
        // composer.L(this) decides; changed 0x20000 matches 131072 directly.
        changed1 ^= 0x30000;
        int mask3 = 0x30000;

        boolean hasChanged = (
                (changed1 > 131072 && composer.L(this))
                        || ((changed & mask3) == 131072)
        );

        shouldSkip |= hasChanged;
        shouldSkip |= composer.L(rippleContainer);

        Object rippleObject = composer.w();

        // A true shouldSkip forces a new object. Otherwise the value from composer.w is reused
        // unless it is the sentinel androidx.compose.runtime.b_2.a_2.a.
        if (shouldSkip || rippleObject == androidx.compose.runtime.b_2.a_2.a) {
            rippleObject = new androidx.compose.material.ripple.a_2(
                    bounded,
                    radius,
                    color,
                    rippleAlpha,
                    rippleContainer
            );
            composer.q(rippleObject);
        }
        androidx.compose.material.ripple.a_2 result = (androidx.compose.material.ripple.a_2) rippleObject;

        composer.G();

        return result;
    }

    // Unsupported constructor, always fails.
    public ViewRippleDrawable() {
        super();
        throw null;
    }

    public ViewRippleDrawable(boolean bounded, float radius, StateHolder color) {
        super(bounded, radius, color);
    }
}
