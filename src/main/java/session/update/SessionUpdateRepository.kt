/*
 * Posts a session update to the session/update API path and turns the reply into an ApiResult
 * holding a SessionIDResponse. The request is encoded to JSON with kotlinx.serialization, with
 * Gson and then an empty string as fallbacks. It is first sent through a Ktor client built from
 * the shared client config, and readSessionId tries several decoders on the reply. When no HTTP
 * status was obtained, the same request goes through the OkHttp client. The coroutine then
 * suspends until SessionUpdateCallback or the IOException handler resumes it.
 */
package session.update

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.NetworkClients
import network.config.DefaultClientConfig
import network.fallback.DefaultOkHttpClientProvider
import network.setup.setupKtorRequest
import network.setup.setupOkHttpRequest
import network.urls.apiUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import result.ApiResult
import serialization.GsonProvider
import session.domain.models.requests.SessionUpdateRequest
import session.domain.models.responses.SessionIDResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * Holds the shared NetworkClients, which supplies both the Ktor client configuration and the
 * OkHttp executor used on the second path.
 */
class SessionUpdateRepository(
    val service: NetworkClients
) : SessionUpdateDataSource {
    /**
     * Returns Success with the HTTP status when any decoder reads a SessionIDResponse; otherwise
     * it returns Error with the last status and message recorded.
     */
    override suspend fun sendUpdate(request: SessionUpdateRequest): ApiResult<SessionIDResponse> {
        val method = HttpMethod.Post
        val path = apiUrl("session/update")
        val clients = service
        val clientConfig = clients.clientConfig
        val body = encodeBody(request)
        // -1 means no HTTP status was received; it stays -1 only when the Ktor call threw, and
        // that value selects the OkHttp path below.
        var statusCode = -1
        var statusMessage: String? = null
        val url = path ?: apiUrl("")
        val response = runCatching {
            // A config of any other type makes this cast throw, which runCatching records as a
            // failure, so the request then goes through OkHttp.
            val config = clientConfig as DefaultClientConfig
            // A new HttpClient is built for each call and closed by use once the request returns.
            HttpClient { config.configure(this) }.use { client ->
                client.request(url) {
                    this.method = method
                    setupKtorRequest()
                    // A failure while setting the body is swallowed here, so the request is still
                    // sent.
                    runCatching { setBody<Any>(body) }
                }
            }
        }

        val result: ApiResult<SessionIDResponse> = run {
            response.getOrNull()?.let { success ->
                statusCode = success.status.value
                statusMessage = success.status.description
                // return@run leaves the run block with the decoded success and skips the error
                // handling below.
                readSessionId(success, statusCode)?.let { return@run it }
            }
            response.exceptionOrNull()?.let { error ->
                error.printStackTrace()
                val failed = response.getOrNull()
                // Keeps the status already recorded, and takes the text from the exception message
                // when no description exists.
                statusCode = failed?.status?.value ?: statusCode
                statusMessage = failed?.status?.description
                    ?: statusMessage
                    ?: error.message
                    ?: "Error message was empty"
            }
            // A response that could not be parsed is read a second time before giving up
            response.getOrNull()?.let { retry ->
                statusCode = retry.status.value
                statusMessage = retry.status.description
                readSessionId(retry, statusCode)?.let { return@run it }
            }
            // Reached when no decoder succeeded; for example, a 500 reply with an unreadable body
            // yields Error(500, "Internal Server Error").
            ApiResult.Error(statusCode, statusMessage ?: "Error message was empty")
        }

        // Without any status code the request is repeated through OkHttp
        if (result.code == -1) {
            val builder = Request.Builder()
            // method is fixed to Post here, so the builder gets the re-encoded body with no media
            // type.
            when (method.value) {
                HttpMethod.Get.value -> builder.method("GET", null)
                HttpMethod.Post.value -> builder.post(encodeBody(request).toRequestBody(null))
            }
            builder.setupOkHttpRequest()
            builder.url(path)
            val okRequest = builder.build()
            val executor = clients.okHttpExecutor
            // Suspends until the continuation is resumed, either by the callback or by the
            // IOException handler below.
            return suspendCoroutine { continuation ->
                val code = Ref.IntRef()
                code.element = -1
                val responseHolder = Ref.ObjectRef<Response>()
                try {
                    try {
                        (executor.clientProvider as DefaultOkHttpClientProvider).client
                            .newCall(okRequest)
                            .enqueue(SessionUpdateCallback(continuation, code, responseHolder))
                    } catch (e: IOException) {
                        continuation.resume(
                            ApiResult.Error(code.element, e.message ?: "Error message was empty")
                        )
                    }
                } finally {
                    // Runs as soon as enqueue returns and closes the body of any response already
                    // placed in the holder.
                    responseHolder.element?.body?.close()
                }
            }
        }
        return result
    }

    /**
     * Yields an empty string when both serializers throw.
     */
    private fun encodeBody(request: SessionUpdateRequest): String =
        runCatching { Json.encodeToString<Any>(request) }.getOrNull()
            ?: runCatching { GsonProvider.gson.toJson(request) }.getOrNull()
            ?: ""

    // Tries the typed body first, then the raw text through kotlinx.serialization and Gson
    private suspend fun readSessionId(
        response: HttpResponse,
        status: Int
    ): ApiResult<SessionIDResponse>? {
        // Any exception from the typed read counts as no result, and decoding moves on to the raw
        // text.
        val parsed = runCatching { response.call.body<SessionIDResponse>() }.getOrNull()
        if (parsed != null) {
            return ApiResult.Success(status, parsed)
        }
        val decoded = runCatching {
            val text = response.bodyAsText()
            runCatching { Json.decodeFromString<SessionIDResponse>(text) }.getOrNull()
                ?: runCatching { GsonProvider.gson.fromJson(text, SessionIDResponse::class.java) }.getOrNull()
        }.getOrNull()
        // Returns null when every decoder fails, so the caller moves on to its next step.
        return decoded?.let { ApiResult.Success(status, it) }
    }
}
