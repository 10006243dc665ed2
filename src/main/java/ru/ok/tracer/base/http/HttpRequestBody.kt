/*
 * Describes an outgoing body by its content type, its byte length and a way to stream it. The
 * factories build in-memory bodies from bytes or from text.
 */
package ru.ok.tracer.base.http

import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset

interface HttpRequestBody {
    val contentType: String

    /**
     * A negative value means the length is unknown, and HttpMultipartBody treats it that way.
     */
    val contentLength: Long

    @Throws(IOException::class)
    fun writeTo(stream: OutputStream)

    companion object {
        fun fromBytes(contentType: String, content: ByteArray): HttpRequestBody = HttpByteArrayBody(contentType, content)

        fun fromString(contentType: String, content: String, charset: Charset = Charsets.UTF_8) = fromBytes(contentType, content.toByteArray(charset))
    }
}
