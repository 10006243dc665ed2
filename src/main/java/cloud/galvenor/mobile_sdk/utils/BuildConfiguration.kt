/*
 * Reports whether the app's ApplicationInfo flags include FLAG_DEBUGGABLE, with false given to
 * ExceptionHandler.runSafely as the fallback.
 */
package cloud.galvenor.mobile_sdk.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import errorhandling.ExceptionHandler

object BuildConfiguration {

    fun isDebuggable(context: Context): Boolean {
        return ExceptionHandler.runSafely(false) {
            0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
        }
    }
}
