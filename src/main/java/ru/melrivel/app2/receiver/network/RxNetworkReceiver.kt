/*
 * Wraps ConnectivityManager network callbacks as an RxJava Observable source of connectivity
 * flags. Each subscription registers its own callback for the given request. The callback emits
 * true when a matching network becomes available and false when one is lost. Disposing the
 * subscription unregisters that callback.
 */
package ru.melrivel.app2.receiver.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables

/**
 * Источник событий сети основанный на RX и [ObservableOnSubscribe].
 */
class RxNetworkReceiver(
    val context: Context,
    val request: NetworkRequest
) : ObservableOnSubscribe<Boolean> {

    /* -----------------------------------------------------------------------------------------
     * ObservableOnSubscribe
     * ----------------------------------------------------------------------------------------- */

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val callback = Callback(emitter)
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The callback is registered before the disposable is set, and disposing unregisters
        // exactly this instance, so the registration lasts only as long as its subscription.
        connectivityManager.registerNetworkCallback(request, callback)
        emitter.setDisposable(Disposables.fromRunnable {
            connectivityManager.unregisterNetworkCallback(callback)
        })
    }

    /**
     * Колбэк для события сети.
     *
     * @property emitter На него идёт отправка событий.
     */
    private class Callback(val emitter: ObservableEmitter<Boolean>) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            emitter.onNext(true)
        }

        /**
         * Events are per network: if two matching networks are up and one drops, false is emitted
         * even though the other is still connected.
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            emitter.onNext(false)
        }
    }
}
