package app.net.connection

import http.Address
import http.Call
import http.EventListener
import http.HttpUrl
import http.Route
import routing.RouteDatabase
import java.net.InetSocketAddress
import java.net.Proxy
import util.immutableListOf
import util.toImmutableList

/**
 * Iterates over every proxy, then over routes postponed in the route database, for one address.
 */
internal class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: Call,
    private val eventListener: EventListener,
) {
    /* State for negotiating the next proxy to use. */
    private var proxies = listOf<Proxy>()
    /**
     * Index of the next proxy to try in proxies; hasNextProxy is false once it reaches
     * proxies.size.
     */
    private var nextProxyIndex: Int = 0

    private var inetSocketAddresses = listOf<InetSocketAddress>()

    init {
        // Proxies are chosen once, when the selector is built, for the address URL.
        resetNextProxy(address.url)
    }

    /** Returns true if there's another route to try. Every address has at least one route. */
    operator fun hasNext(): Boolean = hasNextProxy() || hasNextPostponed()

    private fun resetNextProxy(url: HttpUrl) {
        fun selectProxies(): List<Proxy> {
            // If the URI lacks a host (as in "http://</"), don't call the ProxySelector.
            val uri = url.toUri()
            // A URI without a host cannot be given to the ProxySelector, so connect directly.
            if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

            // Use the ProxySelector's choices when it offers any.
            val proxiesOrNull = address.proxySelector.select(uri)
            // An empty or null selector result falls back to a direct connection, so the list is
            // never empty.
            if (!proxiesOrNull.isNullOrEmpty()) return proxiesOrNull.toImmutableList()

            // If the proxy selector returns null or nothing, connect directly.
            return immutableListOf(Proxy.NO_PROXY)
        }

        // Listener start and end events bracket the selection even when it falls back to NO_PROXY.
        eventListener.proxySelectStart(call, url)
        this.proxies = selectProxies()
        this.nextProxyIndex = 0
        eventListener.proxySelectEnd(call, url, proxies)
    }

    private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

    private fun hasNextPostponed(): Boolean = postponedRoutes.isNotEmpty()


    private val postponedRoutes = mutableListOf<Route>()

    /**
     * Routes of one proxy; nextIndex advances through them in order.
     */
    internal class Selection(private val routes: ArrayList<Route>) {
        private var nextIndex = 0

        operator fun hasNext(): Boolean = nextIndex < routes.size
    }
}
