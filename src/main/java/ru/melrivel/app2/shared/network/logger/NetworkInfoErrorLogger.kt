/*
 * Adds connection state to the exception entries and then hands off to the base logger.
 * is_connected is always added; network_type is added only when the provider returns a type.
 */
package ru.melrivel.app2.shared.network.logger

import okhttp3.Request
import ru.melrivel.app2.components.network.utils.NetworkConnectionInfoProvider
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.shared.network.exception.NetworkException

/**
 * Logger, that also logs some info to current logger
 */
class NetworkInfoErrorLogger(
    private val networkConnectionInfoProvider: NetworkConnectionInfoProvider,
    crashReporter: CrashReporter
) : NetworkErrorLoggerImpl(crashReporter) {

    override fun <T : NetworkException> log(
        request: Request,
        code: Int?,
        response: String?,
        exception: T,
        map: Map<String, String>?
    ) {
        // These entries overwrite caller keys with the same names. The base log copies this map
        // again and then adds method, path and code.
        val exceptionItems = map?.toMutableMap() ?: mutableMapOf()
        exceptionItems["is_connected"] = networkConnectionInfoProvider.isConnected().toString()
        networkConnectionInfoProvider.getNetworkConnectionType()?.let { exceptionItems["network_type"] = it.name }

        super.log(request, code, response, exception, exceptionItems)
    }
}
