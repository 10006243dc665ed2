package app.analytics4

import android.util.Log

/**
 * Log of the analytics trackers and sender: warnings go to logcat under one tag; debug mode is on
 * when that tag is loggable at DEBUG level.
 */
class AnalyticsLogger {

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun log(throwable: Throwable) {
        Log.w(TAG, throwable)
    }

    fun isDebug(): Boolean = Log.isLoggable(TAG, Log.DEBUG)

    private companion object {
        const val TAG = "Analytics"
    }
}
