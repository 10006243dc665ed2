package app.retry;

/**
 * Holds a shared no-op default instance.
 */
public interface RetryDefaults {

    /**
     * Nested holder so the shared instance is created once, on first use.
     */
    final class Defaults {

        /**
         * Anonymous implementation overriding nothing, so every interface default applies.
         */
        public static final RetryDefaults instance = new RetryDefaults() {
        };
    }
}
