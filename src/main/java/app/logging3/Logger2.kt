/*
 * Writes debug log lines only while enabled, which starts false; level 0 picks the AB_TEST_MODULE
 * tag and any other level picks CRASH_MODULE.
 */
package app.logging3

import android.util.Log

class Logger2 (val level: Int) {
    var enabled = false

    fun log(message: String) {
        when (level) {
            0 -> {
                if (enabled) Log.d("AB_TEST_MODULE", message)
            }
            else -> {
                if (enabled) Log.d("CRASH_MODULE", message)
            }
        }
    }

    fun logException(exception: Throwable) {
        // Exceptions always go under CRASH_MODULE with an empty message, whatever the level.
        if (enabled) Log.d("CRASH_MODULE", "", exception)
    }
}
