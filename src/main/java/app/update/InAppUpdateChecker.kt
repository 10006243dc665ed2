/*
 * Asks the Play in-app update API how many days the installed version has been stale and caches
 * the first successful answer for this instance. A failed request resumes with null and leaves the
 * cache unset, so the next call asks again.
 */
package app.update

import android.content.Context
import checker.UpdateChecker
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InAppUpdateChecker(private val appContext: Context) : UpdateChecker {
    // -1 means no value has been fetched successfully yet.
    private var cachedUpdateType: Int? = -1

    override suspend fun fetchUpdateAvailability(): Int? =
        if (cachedUpdateType != -1) {
            cachedUpdateType
        } else {
            // suspendCoroutine turns the completion listener into a suspending call, which resumes
            // once when the task finishes, with success or failure.
            suspendCoroutine { continuation ->
                AppUpdateManagerFactory.create(appContext)
                    .appUpdateInfo
                    .addOnCompleteListener {
                        if (it.isSuccessful) {
                            val newUpdateType = it.result.clientVersionStalenessDays()
                            cachedUpdateType = newUpdateType
                            continuation.resume(newUpdateType)
                        } else {
                            continuation.resume(null)
                        }
                    }
            }
        }
}
