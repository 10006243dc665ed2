/*
 * Turns Android network callbacks into an RxJava stream of booleans. Each subscribe looks up the
 * ConnectivityManager, registers a fresh NetworkStateCallback for the given request, and ties its
 * unregistration to the emitter's disposal. The callback pushes true when a matching network
 * becomes available and false when one is lost, and the stream never completes or errors on its
 * own.
 */
package app.events2

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import io.reactivex.disposables.Disposables

class NetworkAvailabilitySource(
    private val context: Context,
    private val networkRequest: NetworkRequest
): ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val callback = NetworkStateCallback(emitter)
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, callback)
        // Disposing unregisters the callback from the same manager (MultiTaskRunnable's code 6),
        // so each subscription cleans up its own registration.
        emitter.setDisposable(
            Disposables.fromRunnable {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        )
    }

    class NetworkStateCallback(
        private val emitter: ObservableEmitter<Boolean>
    ): ConnectivityManager.NetworkCallback() {

        /**
         * Events are per network, not a merged state, so with two matching networks one loss emits
         * false while the other is still up.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            emitter.onNext(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            emitter.onNext(false)
        }
    }
}
