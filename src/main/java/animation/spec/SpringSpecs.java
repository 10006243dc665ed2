/*
 * Builds three static TweenSpec values for Dimension in a static initializer. The fast spec uses
 * Easings.defaultEasing, while the standard and slow specs share one CubicEasing instance. All
 * three pass 2 as their third argument, and they differ only in duration and easing.
 */
package animation.spec;

import animationcore.CubicEasing;
import animationcore.Easings;
import collections.builder.TweenSpec;

import units.Dimension;

public final class SpringSpecs {
    
    public static final TweenSpec<Dimension> fastSpec;
    
    public static final TweenSpec<Dimension> standardSpec;
    
    public static final TweenSpec<Dimension> slowSpec;

    static {
        // The standard and slow specs share one cubic easing curve
        CubicEasing cubicEasing = new CubicEasing(0.4f, 0f, 0.6f);
        fastSpec = new TweenSpec<>(120, Easings.defaultEasing, 2);
        standardSpec = new TweenSpec<>(150, cubicEasing, 2);
        slowSpec = new TweenSpec<>(120, cubicEasing, 2);
    }
}
