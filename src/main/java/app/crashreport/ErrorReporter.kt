package app.crashreport

import android.app.Application

/**
 * Crash and error reporting for the whole app (bound in Koin to [CrashlyticsLogger]).
 */
interface ErrorReporter {

    fun setCollectionEnabled(app: Application)

    fun setUserIdentifier(userId: String?)

    /**
     * Sends a non-fatal exception; [tags] are attached to this report only.
     */
    fun recordException(e: Throwable?, tags: Map<String, String>?)

    fun log(message: String)

    fun setCustomKey(key: String, value: String)

    /**
     * The name most callers use for [recordException].
     */
    fun report(exception: Throwable?, params: Map<String, String>?) = recordException(exception, params)

    /**
     * The name the analytics and scenario code uses for [recordException].
     */
    fun logError(throwable: Throwable?, params: Map<String, String>?) = recordException(throwable, params)

    /**
     * The name the start data load uses for [setCustomKey].
     */
    fun setTag(key: String, value: String) = setCustomKey(key, value)

    /**
     * The name the start data load uses for [recordException].
     */
    fun setExtra(throwable: Throwable?, tags: Map<String, String>?) = recordException(throwable, tags)
}
