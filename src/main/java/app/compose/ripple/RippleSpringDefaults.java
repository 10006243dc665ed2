/*
 * Holds one shared Float tween spec so callers reuse a single instance.
 */
package app.compose.ripple;

import collections.builder.Easings;
import collections.builder.TweenSpec;

public final class RippleSpringDefaults {

    public static final TweenSpec<Float> spec = new TweenSpec<>(15, Easings.DEFAULT, 2);
}
