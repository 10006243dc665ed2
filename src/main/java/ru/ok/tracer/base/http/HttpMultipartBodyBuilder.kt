/*
 * Collects named parts in order and builds a multipart body with a random boundary. The companion
 * lets callers add parts inside a lambda.
 */
package ru.ok.tracer.base.http

import kotlin.random.Random

class HttpMultipartBodyBuilder {
    private val parts = mutableListOf<HttpPart>()

    fun add(name: String, filename: String? = null, body: HttpRequestBody): HttpMultipartBodyBuilder {
        // The part's content type is taken from its body.
        parts.add(HttpPart(name, filename, contentType = body.contentType, body = body))
        return this
    }

    fun addString(name: String, content: String): HttpMultipartBodyBuilder {
        // String fields are sent as UTF-8 text/plain bodies with no filename.
        parts.add(HttpPart(name, body = HttpRequestBody.fromString("text/plain", content)))
        return this
    }

    fun build(): HttpRequestBody {
        // A random long is printed as 16 hex digits, so -1 gives ffffffffffffffff.
        val boundary = String.format("------------%016x", Random.nextLong())
        // The list is copied, so later add calls do not change a body that was already built.
        return HttpMultipartBody(boundary, parts.toList())
    }

    companion object {
        fun build(block: HttpMultipartBodyBuilder.() -> Unit): HttpRequestBody {
            val builder = HttpMultipartBodyBuilder()
            block(builder)
            return builder.build()
        }
    }
}
