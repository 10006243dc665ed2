package app.events2

import app.dispatch.MultiTaskRunnable
import Nb.o_2
import Nb.p_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import io.reactivex.disposables.Disposables

class NetworkAvailabilitySource(
    private val context: Context,
    private val networkRequest: NetworkRequest
): p_2<Boolean> {
    override fun a(emitter: o_2<Boolean>) {
        val callback = NetworkStateCallback(emitter)
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback is registered on each subscribe.
        connectivityManager.registerNetworkCallback(networkRequest, callback)
        // Disposing runs MultiTaskRunnable with code 6 on the same manager and callback, so each
        // subscription cleans up its own registration.
        emitter.d(
            Disposables.a(
                MultiTaskRunnable(
                    6, connectivityManager, callback
                )
            )
        )
    }

    class NetworkStateCallback(
        private val emitter: o_2<Boolean>
    ): ConnectivityManager.NetworkCallback() {

        /**
         * This emits true for every network that becomes available, so repeated true values are
         * possible.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            emitter.h(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            emitter.h(false)
        }
    }
}
