package app.compose.ripple;

import app.core.StabilityMarker;

/**
 * Provides the default ripple color and the ripple alpha values.
 *
 * @see DefaultRippleTheme
 */
@StabilityMarker
public interface RippleTheme {

    /**
     * Both methods receive the current composer, so implementations run inside composition.
     */
    @StabilityMarker
    long defaultColor(androidx.compose.runtime.b_2 composer);

    @StabilityMarker
    RippleAlpha rippleAlpha(androidx.compose.runtime.b_2 composer);
}
