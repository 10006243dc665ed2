/*
 * Turns the client's last-known-location task into a Maybe: each subscription queries anew,
 * emitting the location, completing empty when the task yields null, or erroring on failure.
 */
package ru.melrivel.app2.components.location.request

import android.location.Location
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

class LastLocationOnSubscribe(private val request: RxLocationRequest) : MaybeOnSubscribe<Location> {

    override fun subscribe(emitter: MaybeEmitter<Location>) {
        with(request) {
            try {
                val locationTask = locationClient.lastLocation()
                locationTask.addOnSuccessListener {
                    if (it != null) emitter.onSuccess(it)
                    // After onSuccess the Maybe has already finished, so this call only takes
                    // effect for a null result.
                    emitter.onComplete()
                }
                locationTask.addOnFailureListener { emitter.onError(it) }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
