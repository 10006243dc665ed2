package locationrequest

import android.location.Location
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import locationclient.LocationClient

/**
 * Asks for a fresh, high-accuracy location: emits it, completes empty when Play services has none,
 * and cancels the request when the subscriber goes away.
 */
class CurrentLocationOnSubscribe(private val locationClient: LocationClient) : MaybeOnSubscribe<Location> {

    override fun subscribe(emitter: MaybeEmitter<Location>) {
        val cancellation = CancellationTokenSource()
        emitter.setCancellable { cancellation.cancel() }
        try {
            locationClient.currentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
                .addOnSuccessListener { location ->
                    if (location != null) emitter.onSuccess(location) else emitter.onComplete()
                }
                .addOnFailureListener { emitter.onError(it) }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
