/*
 * ErrorReporter backed by Firebase Crashlytics, where each call fetches the shared Crashlytics
 * instance. recordException sets the given tags as custom keys, records the exception, then writes
 * each tag key back with an empty value.
 */
package app.crashreport

import app.crashreport.ErrorReporter
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Application

class CrashlyticsLogger : ErrorReporter {

    override fun setCollectionEnabled(app: Application) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun setUserIdentifier(userId: String?) {
        // A null user id is sent as an empty string.
        FirebaseCrashlytics.getInstance().setUserId(userId.orEmpty())
    }

    override fun recordException(e: Throwable?, tags: Map<String, String>?) {
        tags?.apply {
            val keys = CustomKeysAndValues.Builder()
            forEach { (key, value) -> keys.putString(key, value) }
            FirebaseCrashlytics.getInstance().setCustomKeys(keys.build())
        }

        // A null exception records nothing, but the tags are still set and then cleared.
        e?.let {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Reset the tag values so they do not stick to later reports
        tags?.apply {
            val keys = CustomKeysAndValues.Builder()
            forEach { (key, _) -> keys.putString(key, "") }
            FirebaseCrashlytics.getInstance().setCustomKeys(keys.build())
        }
    }

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
    
}
