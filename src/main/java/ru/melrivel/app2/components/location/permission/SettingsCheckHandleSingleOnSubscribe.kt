/*
 * Single source that checks whether the device location settings satisfy a location request, and
 * hands fixable failures to MelrivelApiExceptionResolver. On subscription it builds the request
 * and starts the check through LocationSettingsTask. It then emits true on success, the resolver's
 * Boolean on a resolvable failure, or an error otherwise. Each emission is skipped once the
 * emitter is disposed, so callbacks that arrive late have no effect.
 */
package ru.melrivel.app2.components.location.permission

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import locationservices.SettingsProvider
import ru.melrivel.app2.components.services.exception.MelrivelResolvableApiException
import ru.melrivel.app2.components.services.google.location.LocationRequestPriority
import ru.melrivel.app2.components.services.google.location.tasks.LocationSettingsTask

internal class SettingsCheckHandleSingleOnSubscribe(
    private val melrivelApiExceptionResolver: MelrivelApiExceptionResolver,
    private val settingsProvider: SettingsProvider,
    isEnableGlobal: Boolean
) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        // The activity is read on every subscription, not when the object is constructed.
        val activity = melrivelApiExceptionResolver.fragmentActivity
        val activityHolder = settingsProvider.provide(activity)
        val request = LocationRequest().apply {
            // Uses the priority of the entry with code 100, falling back to 102
            setPriority(LocationRequestPriority.fromCode(100)?.priorityCode ?: 102)
        }
        val task = LocationSettingsTask(
            LocationServices.getSettingsClient(activityHolder.activity).checkLocationSettings(
                LocationSettingsRequest.Builder().apply {
                    addLocationRequest(request)
                    // Asks for the enable-location dialog to always be shown whenever the settings
                    // need a change.
                    setAlwaysShow(true)
                }.build()
            )
        )
        // Disposing the Single does not cancel the task, and the listeners only check isDisposed
        // before emitting.
        task.addOnSuccessListener {
            if (!emitter.isDisposed) {
                emitter.onSuccess(true)
            }
        }
        // Only MelrivelResolvableApiException gets a resolution attempt; any other failure becomes
        // an error.
        task.addOnFailureListener { exception ->
            if (exception is MelrivelResolvableApiException) {
                // The callback's Boolean becomes the result, so a declined resolution completes
                // with false rather than with an error.
                melrivelApiExceptionResolver.resolveException(exception) { isSuccess ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(isSuccess)
                    }
                }
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }
}
