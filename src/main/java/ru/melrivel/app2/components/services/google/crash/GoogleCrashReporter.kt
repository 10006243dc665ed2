/*
 * Backs the crash reporter with Firebase Crashlytics, taking the shared instance on each call.
 * initReporter switches collection on, and forceEnableReporter does the same and then deletes
 * unsent reports. Per-exception parameters are written as custom keys before the exception is
 * recorded.
 */
package ru.melrivel.app2.components.services.google.crash

import android.content.Context
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.melrivel.app2.components.services.crash.CrashReporter

class GoogleCrashReporter: CrashReporter {

    override fun initReporter(context: Context) {
       FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun setUserId(id: String?) {
       // A null id is sent to Crashlytics as an empty string.
       FirebaseCrashlytics.getInstance().setUserId(id ?: "")
    }

    override fun customKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    // The extra keys are attached only for this report and cleared afterwards
    override fun recordException(e: Throwable?, optParam: Map<String, String>?) {
        if (optParam != null) {
            val bCustomKeys = CustomKeysAndValues.Builder()
            optParam.forEach { bCustomKeys.putString(it.key, it.value) }
            FirebaseCrashlytics.getInstance().setCustomKeys(bCustomKeys.build())
        }
        // With a null exception the keys are still set and then blanked, but nothing is recorded.
        if (null != e) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        if (optParam != null) {
            // Each key is overwritten with an empty string rather than removed, so later reports
            // still carry these keys with empty values.
            val bCustomKeys = CustomKeysAndValues.Builder()
            optParam.forEach { bCustomKeys.putString(it.key, "") }
            FirebaseCrashlytics.getInstance().setCustomKeys(bCustomKeys.build())
        }
    }

    override fun forceEnableReporter() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().deleteUnsentReports()
    }

    companion object
}
