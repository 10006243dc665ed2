/*
 * Adapts a callback-based location provider to an RxJava Maybe. Each subscription registers a
 * fresh callback for a one-update request, then emits the first non-null location or completes
 * empty. It unregisters the callback when the emitter finishes.
 */
package ru.melrivel.app2.components.location.request

import android.annotation.SuppressLint
import android.location.Location
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.disposables.Disposables
import ru.melrivel.app2.components.services.location.MelrivelFusedLocationProviderClient
import ru.melrivel.app2.components.services.location.MelrivelLocationCallback
import ru.melrivel.app2.components.services.location.MelrivelLocationRequest
import ru.melrivel.app2.components.services.location.MelrivelLocationResult

class UpdateLocationMaybeSubscribe(private val provider: MelrivelFusedLocationProviderClient) : MaybeOnSubscribe<Location> {

    /**
     * Built once per instance and shared by every subscription, so all subscribers use the same
     * single-update settings.
     */
    private val locationRequest: MelrivelLocationRequest

    init {
        locationRequest = MelrivelLocationRequest()
        locationRequest.numUpdates = 1
        locationRequest.interval = 10_000
        locationRequest.fastestInterval = 5_000
        locationRequest.priority = 100
    }

    @SuppressLint("MissingPermission")
    override fun subscribe(emitter: MaybeEmitter<Location>) {
        val callback = object : MelrivelLocationCallback() {
            override fun onLocationResult(result: MelrivelLocationResult?) {
                // Picks the first non-null entry. A null result, a null list or a list of only
                // nulls emits nothing here.
                result?.locations
                    ?.asSequence()
                    ?.filterNotNull()
                    ?.firstOrNull()
                    ?.let {
                        provider.removeLocationUpdates(this)
                        emitter.onSuccess(it)
                    }
                // Runs on every result. After onSuccess the emitter is already terminated and
                // ignores this call; otherwise it ends the Maybe empty.
                emitter.onComplete()
            }
        }
        provider.requestLocationUpdates(locationRequest, callback, null)
        // Removes the callback when the emitter terminates or the subscriber disposes, so updates
        // stop even when no location arrived.
        emitter.setDisposable(Disposables.fromRunnable { provider.removeLocationUpdates(callback) })
    }

    companion object

}
