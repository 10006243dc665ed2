/*
 * Holds one value made by kotlin.a_2.b from holderInitializer in SYNCHRONIZED mode, stored when
 * the class initializes.
 */
package app.lazy.holder;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    public static final Object instance = kotlin.a_2.b(LazyThreadSafetyMode.SYNCHRONIZED, initializers.LazyInitializers.holderInitializer);
}
