/*
 * Watches for cellular or Wi-Fi network changes and, on each change, runs a ProbeTask against the
 * given address on an IO thread, then posts its result, wrapped in DataNetwork, to a
 * SingleLiveEvent on the main thread. The pipeline is built in the constructor, and the receiver
 * passes itself to ProbeTask. isNetworkConnected is a separate synchronous check through
 * ConnectivityManager and does not use the probe results.
 */
package ru.melrivel.app2.shared.core.receiver.network

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import app.events2.NetworkAvailabilitySource
import app.events2.ProbeTask
import io.reactivex.Observable
import java.net.InetSocketAddress
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.components.models.network.DataNetwork

class NetworkReceiverImpl(
    private val address: InetSocketAddress,
    private val context: Context
) : NetworkReceiver {

    /** The host that ProbeTask connects to. */
    val hostAddress: InetSocketAddress get() = address

    @get:JvmName("networkStateDataLazy")
    private val networkStateData by lazy { SingleLiveEvent<DataNetwork>() }

    /**
     * Returns the one lazily created instance that the init pipeline also writes to, so every
     * caller observes the same event.
     */
    override fun getNetworkStateData(): SingleLiveEvent<DataNetwork> =
        networkStateData

    /**
     * Looked up only when isNetworkConnected first runs; the cast assumes the connectivity service
     * is present.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    init {
        // The request matches networks with either a cellular or a Wi-Fi transport.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        // при каждом изменении сети заново проверяем доступность и публикуем результат
        Observable.create(
            NetworkAvailabilitySource(
                context,
                request
            )
        )
            .switchMapSingle {
                // switchMapSingle disposes an unfinished probe when a newer network event arrives,
                // so only the latest probe's result is published; the probe runs on the IO
                // scheduler and its result is moved to the main thread, which setValue on the
                // event requires.
                SingleFromCallable(ProbeTask(this, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }.subscribe {
                networkStateData.value = DataNetwork(it)
            }
    }

    /**
     * Returns false when there is no active network info, and true only if that info reports
     * connected.
     */
    override fun isNetworkConnected(): Boolean =
        run {
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            (activeNetworkInfo != null) && (activeNetworkInfo.isConnected)
        }
}
