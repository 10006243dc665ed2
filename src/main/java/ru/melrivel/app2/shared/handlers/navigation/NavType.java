/*
 * Runtime-retained int annotation listing four navigation targets. The same constants are repeated
 * on a nested Companion and can be read through its singleton instance.
 */
package ru.melrivel.app2.shared.handlers.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface NavType {
    /**
     * Each value equals its Companion twin, so change both together.
     */
    int SKIP = 0;

    int SEARCH = 1;

    int SEARCH_RESULT = 2;

    int PROFILE = 3;

    @NotNull
    Companion companion = Companion.instance;

    final class Companion {

        public static final Companion instance = new Companion();

        public static final int SKIP = 0;

        public static final int SEARCH = 1;

        public static final int SEARCH_RESULT = 2;

        public static final int PROFILE = 3;
    }
}
