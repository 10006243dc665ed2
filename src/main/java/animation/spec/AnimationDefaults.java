/*
 * Holds one default-constructed SpringConfig as a shared static constant.
 */
package animation.spec;

import springs.SpringConfig;

public final class AnimationDefaults {
    public static final SpringConfig defaultSpring = new SpringConfig();
}
