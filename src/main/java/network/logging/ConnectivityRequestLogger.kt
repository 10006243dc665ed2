/*
 * Adds connectivity details to each failed-request report: it builds a parameter map from
 * NetworkInfoProvider and passes it to RequestLogger.log as the headers argument, where method,
 * path and code are added on top.
 */
package network.logging

import app.network3.NetworkInfoProvider
import app.crashreport.ErrorReporter
import ru.ok.tracer.base.http.HttpRequest
import ru.melrivel.app2.shared.network.exception.NetworkException

class ConnectivityRequestLogger(
    private val connectivity: NetworkInfoProvider,
    logSink: ErrorReporter
) : RequestLogger(logSink) {

    override fun <T : NetworkException>  log(
        request: HttpRequest,
        code: Int?,
        response: String?,
        e: T,
        headers: Map<String, String>?
    ) {
        val paramsTmp = mutableMapOf<String, String>()
        paramsTmp["is_connected"] = connectivity.isUnmetered().toString()
        // The network_type entry is present only when the provider returns a connection type;
        // otherwise the map holds just is_connected.
        connectivity.getConnectionType()?.let { paramsTmp["network_type"] = it.name }
        super.log(request, code, response, e, paramsTmp)
    }
}
