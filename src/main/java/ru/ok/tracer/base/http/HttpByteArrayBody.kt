/*
 * Wraps a fixed byte array so it can serve as a request or response body whose length is known up
 * front.
 */
package ru.ok.tracer.base.http

import java.io.IOException
import java.io.OutputStream

class HttpByteArrayBody(override val contentType: String, override val bytes: ByteArray) : HttpRequestBody, HttpResponseBody {
    override val contentLength: Long
        get() = bytes.size.toLong()

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream) {
        stream.write(bytes)
    }

    /**
     * Nothing needs releasing, because the content is only an in-memory array.
     */
    override fun close() = Unit
}
