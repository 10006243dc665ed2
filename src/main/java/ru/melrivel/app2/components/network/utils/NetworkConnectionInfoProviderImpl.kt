/*
 * Reads the active network's capabilities from ConnectivityManager to report its transport and
 * whether it offers internet. If the service, active network or capabilities are missing, the type
 * is null and isConnected is false.
 */
package ru.melrivel.app2.components.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkConnectionInfoProviderImpl(
    private val context: Context
) : NetworkConnectionInfoProvider {

    override fun getNetworkConnectionType(): NetworkConnectionType? {
            return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                ?.run { getNetworkCapabilities(activeNetwork) }?.run {
                    // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports
                    // reports WIFI. Other transports, such as Ethernet, give null.
                    when {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkConnectionType.WIFI
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkConnectionType.MOBILE
                        else -> null
                    }
                }
    }

    /**
     * NET_CAPABILITY_INTERNET means the network is meant to reach the internet, not that access
     * has been validated.
     */
    override fun isConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.run { getNetworkCapabilities(activeNetwork) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
}
