/*
 * Sends Koin messages under the "[Koin]" tag according to the level's ordinal. Ordinals 0 and 1 go
 * to Log.d and Log.i, 2 goes to X_2.f0, and 3 or above go to X_2.w.
 */
package app.logging2

import android.util.Log
import app.filter.base.FilterLoggerBase
import com.google.android.gms.internal.measurement.X_2
import org.koin.core.logger.Level

/**
 * Android Logger
 *
 * @param level - logs level
 */
class KoinAndroidLogger(level: Level) : FilterLoggerBase(level) {

    override fun writeLog(level: Level, msg: String) {
        when (level.ordinal) {
            0 -> Log.d("[Koin]", msg)
            1 -> Log.i("[Koin]", msg)
            2 -> X_2.f0("[Koin]", msg)
            3 -> X_2.w("[Koin]", msg)
            else -> X_2.w("[Koin]", msg)
        }
    }
}
