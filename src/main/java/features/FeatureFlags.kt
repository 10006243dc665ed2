package features

/**
 * Switch for the start-up steps that need a signed-in user (limits, push token refresh, the
 * Galvenor first-open event); the data load reads it before each of them.
 */
fun interface FeatureFlags {
    fun isEnabled(): Boolean
}
