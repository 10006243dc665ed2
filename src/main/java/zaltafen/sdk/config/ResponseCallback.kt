/*
 * Bridges an asynchronous HTTP callback to a suspended coroutine waiting for a ConfigResponse. A
 * successful response has its body read in full, passed through GzipSource when Content-Encoding
 * is gzip, and decoded with JsonCodec, falling back to GsonCodec; a parsed result resumes with
 * Result2.Success, otherwise with Result2.Error. The status code and response are written into the
 * shared Ref holders so the caller can read them after resuming.
 */
package zaltafen.sdk.config

import Ce.ConfigResponse
import Ke.Call
import Ke.Callback
import Ke.Response
import Xe.GzipSource
import Xe.Http2Writer
import app.core.result.Result2
import app.json.GsonCodec
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import re.JsonCodec

class ResponseCallback(
    private val continuation: Continuation<Result2<ConfigResponse>>,
    private val responseCodeRef: Ref.IntRef,
    private val responseRef: Ref.ObjectRef<Response?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // No response arrived, so the code is whatever the shared ref already holds.
        continuation.resume(
            Result2.Error(
                responseCodeRef.element,
                e.message ?: "Error message was empty"
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // Stored before branching so the caller sees the response and code however the
        // continuation resumes.
        responseRef.element = response
        responseCodeRef.element = response.code

        if (response.isSuccessful) {
            response.body?.apply {
                val responseBodyString = this.source().let {
                    // Fills the source's buffer with the whole body so buffer.size below covers
                    // all of it.
                    it.request(Long.MAX_VALUE)
                    val buffer = it.buffer
                    if ("gzip".equals(response.header("Content-Encoding"), true)) {
                        GzipSource(buffer).use { source ->
                            val res = Http2Writer().apply { writeAll(source) }
                            // The charset comes from Content-Type, defaulting to UTF-8 when the
                            // header is absent or names none.
                            res.readString(
                                res.size,
                                this.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                            )
                        }.toString()
                    } else {
                        buffer.readString(
                            buffer.size,
                            this.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                        ).toString()
                    }
                }
                (runCatching {
                    // Each decoder's exceptions are swallowed; when both fail, Result2.Error
                    // carries the HTTP status message.
                    JsonCodec.deserialize<ConfigResponse>(responseBodyString)
                }.getOrNull()
                    ?: runCatching {
                        GsonCodec.fromJson(
                            ConfigResponse::class.java,
                            responseBodyString
                        )
                    }.getOrNull())?.also { configResponse ->
                    responseRef.element?.body?.close()

                    continuation.resume(
                        Result2.Success(
                            responseCodeRef.element,
                            configResponse
                        )
                    )
                } ?: continuation.resume(
                    Result2.Error(
                        responseCodeRef.element,
                        response.message
                    )
                )
            }
        } else {
            continuation.resume(
                Result2.Error(
                    responseCodeRef.element,
                    response.message
                )
            )
        }
    }

}
