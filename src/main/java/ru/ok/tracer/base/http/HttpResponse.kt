/*
 * Carries the status code, message and optional body. Closing the response also closes its body.
 */
package ru.ok.tracer.base.http

import java.io.Closeable

class HttpResponse(val statusCode: Int, val message: String, val body: HttpResponseBody?) : Closeable {
    override fun close() {
        body?.close()
    }
}
