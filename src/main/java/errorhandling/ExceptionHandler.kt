package errorhandling

import android.util.Log

/**
 * The Galvenor SDK's guard (renamed package): runs SDK work so that a failure in it never reaches
 * the app; the failure is logged and the caller's default is returned instead.
 */
object ExceptionHandler {

    fun <T> runSafely(defaultValue: T, block: () -> T): T {
        return try {
            block()
        } catch (e: Throwable) {
            Log.e("Galvenor", "SDK call failed", e)
            defaultValue
        }
    }
}
