/*
 * Streams a list of parts as a multipart/form-data body. Each part comes after its own --boundary
 * line, and a closing delimiter ends the body. The byte length is precomputed only when every part
 * reports its length.
 */
package ru.ok.tracer.base.http

import java.io.IOException
import java.io.OutputStream

class HttpMultipartBody(private val boundary: String, private val parts: List<HttpPart>) : HttpRequestBody {
    override val contentType = "multipart/form-data; boundary=$boundary"

    /**
     * One part of unknown length, shown by a negative value, makes the whole length -1.
     */
    override val contentLength = if (parts.any { it.body.contentLength < 0 }) {
        // We have parts with unknown content length, we cannot calculate ours
        -1L
    } else {
        // One delimiter line per part plus the closing one
        var result = DASHDASH.size.toLong() + boundary.utf8Length + CRLF.size.toLong()

        for (part in parts) {
            result += DASHDASH.size + boundary.utf8Length + CRLF.size + part.length
        }

        result
    }

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream) {
        for (part in parts) {
            stream.write(DASHDASH)
            stream.writeUtf8(boundary)
            stream.write(CRLF)

            // The part writes everything that follows its delimiter line.
            part.writeTo(stream)
        }

        stream.write(DASHDASH)
        stream.writeUtf8(boundary)
        // The closing delimiter ends with trailing dashes instead of a line break.
        stream.write(DASHDASH)
    }
}
