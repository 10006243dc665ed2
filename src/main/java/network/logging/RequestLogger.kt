/*
 * Turns a failed HTTP request into two error-reporter calls: first a plain-text dump of the
 * request body, query and response, then a report of the exception with a map of tags. Subclasses
 * add their own tags by passing them in as headers.
 */
package network.logging

import app.crashreport.ErrorReporter
import ru.ok.tracer.base.http.HttpRequest
import http.RequestUrl
import formatting.BodyFormatter
import ru.melrivel.app2.shared.network.exception.NetworkException

open class RequestLogger(private val logSink: ErrorReporter) : NetworkLogger {

    override fun <T : NetworkException>  log(
        request: HttpRequest,
        code: Int?,
        response: String?,
        e: T,
        headers: Map<String, String>?
    ) {
        // Numeric path segments are collapsed so reports group by route, e.g. /users/42/items/7
        // becomes /users/{id}/items/{id}.
        val path = request.url.path.replace(Regex("/\\d+"), "/{id}")
        val body = request.body?.let { BodyFormatter.format(it) }
        val url = request.url.queryParams?.let { StringBuilder().apply { RequestUrl.RequestUrlFormatter.appendQuery(it, this) }.toString() }

        // Entries from headers are kept, but method, path and code overwrite any entry with the
        // same key.
        val paramsTmp =  headers?.toMutableMap() ?: mutableMapOf()
        val method = request.method
        paramsTmp["method"] = method
        paramsTmp["path"] = path
        code?.let { paramsTmp["code"] = code.toString() }

        val requestBu = StringBuilder().apply {
            // The body line is skipped only for GET; a null body or a missing query prints as the
            // text null.
            if(method != "GET") append("REQUEST " +body +"\n")
            append("QUERY " + url + "\n")
            append("RESPONSE " + response +"\n")
        }.toString()
        logSink.log(requestBu)
        logSink.report(e, paramsTmp)
    }
}
