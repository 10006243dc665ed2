package abtestsource

/**
 * Source of the A/B test settings; CacheController.reset invalidates it after the user changes,
 * so the settings are read again.
 */
interface AbTestProvider {
    fun invalidate()
}
