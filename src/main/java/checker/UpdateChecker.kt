package checker

/** Tells whether an update of the app is available: the days since the store's version came out, or null if unknown. */
interface UpdateChecker {
    suspend fun fetchUpdateAvailability(): Int?
}
