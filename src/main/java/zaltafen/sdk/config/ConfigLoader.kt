/*
 * Loads the mobile configuration with a GET request to the clickstream endpoint and returns it as
 * a Result2 that carries the HTTP status code. fetchConfig sends the request first through Ktor,
 * using a client built from the session's dependency holder, and readConfig turns the response
 * into a ConfigResponse. When no HTTP status arrives, sendRequest repeats the request through the
 * OkHttp client held by the profile store. Both paths decode text through parseConfig, which tries
 * kotlinx.serialization and then Gson.
 */
package zaltafen.sdk.config

import api.ConfigSource
import endpoint.ClickstreamUrl
import holders.DependencyHolder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import json.GsonProvider
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import models.ConfigResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import requests.prepareKtorRequest
import requests.prepareOkHttpRequest
import app.core.result.Result2
import app.network.ServiceHolder
import setup.HttpClientSetup
import profile2.SessionProfile
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ConfigLoader(
    val source: SessionProfile
) : ConfigSource {

    override suspend fun fetchConfig(): Result2<ConfigResponse> {
        val method = HttpMethod.Get
        // The same URL is passed to the OkHttp retry, so both transports hit one endpoint.
        val url = ClickstreamUrl.build("mobile/config.json")
        // There is no payload, but whatever encodeBody returns is still offered as the body;
        // setBody is wrapped in runCatching so a body that Ktor rejects does not abort the
        // request.
        val requestBody = encodeBody(null)

        // -1 marks "no HTTP status received" and is what triggers the OkHttp retry below.
        var statusCode = -1
        var statusText: String? = null

        val responseResult = runCatching {
            HttpClient(HttpClientSetup(source.session as DependencyHolder)).use { client ->
                client.request {
                    this.url(url)
                    this.method = method
                    prepareKtorRequest()
                    runCatching { setBody<Any>(requestBody) }
                }
            }
        }

        // Stays null when the request threw or when neither decoder could read the body.
        var result: Result2<ConfigResponse>? = responseResult.getOrNull()?.let { response ->
            statusCode = response.status.value
            statusText = response.status.description
            readConfig(response, statusCode)
        }

        if (result == null) {
            responseResult.exceptionOrNull()?.let { error ->
                error.printStackTrace()
                // A status description from the server takes precedence, then the exception
                // message, then the fixed fallback text.
                statusText = statusText ?: error.message ?: NO_ERROR_MESSAGE
            }

            // The response, if there is one, is read once more before giving up
            result = responseResult.getOrNull()?.let { response ->
                statusCode = response.status.value
                statusText = response.status.description
                readConfig(response, statusCode)
            } ?: Result2.Error(
                statusCode = statusCode,
                message = statusText ?: NO_ERROR_MESSAGE
            )
        }

        // No HTTP status was received at all: retry through OkHttp
        if (result.statusCode == -1) {
            return sendRequest(
                method = method,
                url = url
            )
        }

        return result
    }

    /**
     * Tries Ktor's typed body conversion first, then the raw text through parseConfig; returns
     * null if both fail, so the caller decides the error.
     */
    private suspend fun readConfig(response: HttpResponse, statusCode: Int): Result2<ConfigResponse>? {
        val config = runCatching { response.body<ConfigResponse>() }.getOrNull()
        if (config != null) {
            return Result2.Success(
                statusCode = statusCode,
                data = config
            )
        }

        val parsed = runCatching { parseConfig(response.bodyAsText()) }.getOrNull()
        return parsed?.let {
            Result2.Success(
                statusCode = statusCode,
                data = it
            )
        }
    }

    /**
     * Returns null when both decoders fail, or when the JSON decodes to null.
     */
    private fun parseConfig(json: String): ConfigResponse? {
        return runCatching { Json.decodeFromString<ConfigResponse?>(json) }.getOrNull()
            ?: runCatching { GsonProvider.gson.fromJson(json, ConfigResponse::class.java) }.getOrNull()
    }

    /**
     * Falls back to an empty string when neither serializer can encode the value.
     */
    private fun encodeBody(body: Any?): String {
        return runCatching { Json.encodeToString<Any?>(body) }.getOrNull()
            ?: runCatching { GsonProvider.gson.toJson(body) }.getOrNull()
            ?: ""
    }

    private suspend fun sendRequest(
        method: HttpMethod,
        url: String
    ): Result2<ConfigResponse> {
        val builder = Request.Builder()
        val methodName = method.value
        // Only GET and POST are mapped; any other method leaves the builder's default.
        if (methodName == HttpMethod.Get.value) {
            builder.method("GET", null)
        } else if (methodName == HttpMethod.Post.value) {
            builder.post(encodeBody(null).toRequestBody(null))
        }
        builder.prepareOkHttpRequest()
        builder.url(url)
        val request = builder.build()
        val profileStore = source.profileStore

        // Each path calls resume once, whether on failure, on a response, or on a synchronous
        // IOException, so the coroutine resumes exactly once.
        return suspendCoroutine { continuation ->
            var statusCode = -1
            var okHttpResponse: Response? = null

            val callback = object : Callback {
                // No response was received, so the error keeps statusCode at -1.
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(
                        Result2.Error(
                            statusCode = statusCode,
                            message = e.message ?: NO_ERROR_MESSAGE
                        )
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    okHttpResponse = response
                    statusCode = response.code
                    // A body that cannot be read or parsed yields null and falls through to the
                    // error branch with the real status code.
                    val config = runCatching { response.body?.string() }.getOrNull()?.let { parseConfig(it) }
                    if (config != null) {
                        continuation.resume(
                            Result2.Success(
                                statusCode = statusCode,
                                data = config
                            )
                        )
                    } else {
                        continuation.resume(
                            Result2.Error(
                                statusCode = statusCode,
                                message = response.message.ifEmpty { NO_ERROR_MESSAGE }
                            )
                        )
                    }
                }
            }

            try {
                (profileStore.serviceHolder as ServiceHolder).httpClient
                    .newCall(request)
                    .enqueue(callback)
            } catch (e: IOException) {
                // Covers an IOException thrown while the call is being enqueued, before any
                // callback runs.
                continuation.resume(
                    Result2.Error(
                        statusCode = statusCode,
                        message = e.message ?: NO_ERROR_MESSAGE
                    )
                )
            } finally {
                okHttpResponse?.body?.close()
            }
        }
    }

    companion object {
        /**
         * Shared fallback used whenever no server or exception message is available.
         */
        private const val NO_ERROR_MESSAGE = "Error message was empty"
    }
}
