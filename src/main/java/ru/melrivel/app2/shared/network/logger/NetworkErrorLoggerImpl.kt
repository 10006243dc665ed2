/*
 * Reports a failed network request to CrashReporter in two parts: a text log and an exception. The
 * text log holds the query, the response and, for non-GET methods, the request body. The exception
 * is tagged with the method, a normalized path, the status code if known, and any entries the
 * caller supplies. Subclasses override log to add entries and then delegate here.
 */
package ru.melrivel.app2.shared.network.logger

import okhttp3.Request
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.shared.network.exception.NetworkException
import ru.melrivel.app2.shared.network.extensions.processToString

open class NetworkErrorLoggerImpl(
    private val crashReporter: CrashReporter
) : NetworkErrorLogger {

    override fun <T : NetworkException> log(
        request: Request,
        code: Int?,
        response: String?,
        exception: T,
        map: Map<String, String>?
    ) {
        val method = request.method
        // Each numeric segment becomes {id}, so /users/42/posts is reported as /users/{id}/posts
        // and all calls to one endpoint share a path.
        val path = request.url.encodedPath.replace(Regex("/\\d+"), "/{id}")
        val body = request.body?.processToString()
        val urlQuery = request.url.query

        // The caller's map is copied, not changed; method, path and code overwrite any caller
        // entries that have the same keys.
        var exceptionItems = map?.toMutableMap() ?: mutableMapOf()
        exceptionItems["method"] = method
        exceptionItems["path"] = path

        code?.let { exceptionItems["code"] = it.toString() }

        val logger = StringBuilder()

        if (method != "GET") {
            logger.append("REQUEST $body\n")
        }

        logger
            .append("QUERY $urlQuery\n")
            .append("RESPONSE $response\n")

        crashReporter.log(logger.toString())
        crashReporter.recordException(exception, exceptionItems)
    }
}
