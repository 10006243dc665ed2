/*
 * An OkHttp interceptor that reports API traffic to Sentry and keeps a local log of some resume
 * failures. It copies the request body and builds a Sentry event from the method, host, headers
 * and body before the call proceeds. If the response has a non-2xx code, it adds the response
 * details and sends the event. For resume edit and publish paths, it parses the response JSON for
 * field errors and, if any are found, sends a second event and stores a text log in the database.
 * Every header map passes through extractHeaders, which hides credential headers.
 */
package ru.melrivel.app2.shared.network.interceptors

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.sentry.core.Sentry
import io.sentry.core.SentryEvent
import io.sentry.core.protocol.Message
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.joda.time.DateTime
import ru.melrivel.app2.components.database.AppDatabase
import ru.melrivel.app2.components.database.entitiy.LogEntity
import ru.melrivel.app2.components.network.model.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3PublishCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3ErrorWrapper

/**
 * The database is used only to insert LogEntity rows when processResumeEditResumeResponse finds
 * errors in a resume response.
 */
class SentryApiInterceptor(private val db: AppDatabase) : Interceptor {

    /**
     * Gson fills fillErrors by reflection. It is null when the JSON has no "fillErrors" key.
     */
    @Suppress("unused")
    private data class Meta(
        val fillErrors: HashMap<String, Any>?
    )

    private data class ApiEditResumeResponse(
        val meta: Meta?
    )

    @Suppress("unused")
    private data class ApiResponse<T>(
        val response: T
    )

    /**
     * processResumeEditResumeResponse uses this value to choose a parser. CREATE_RESUME_REQUEST
     * and RESPONDS_REQUEST fall into its else branch and never lead to a report.
     */
    enum class TypeRequest {
        PUBLISH_RESUME_REQUEST,
        EDIT_RESUME_REQUEST,
        CREATE_RESUME_REQUEST,
        RESPONDS_REQUEST,
        OTHER_REQUEST
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // This rebuilt request is used only for reporting. The call itself goes through
        // chain.request().
        val request = chain.request().newBuilder().build()

        val requestCopy = Buffer()
        // A request without a body writes nothing, so requestBody becomes an empty string.
        request.body()?.writeTo(requestCopy)
        val requestBody: String = requestCopy.readUtf8()
        val startTime = System.currentTimeMillis()

        val sentryEvent = SentryEvent()
        val message = Message().apply {
            this.message = MESSAGE_API_V3
        }
        sentryEvent.message = message
        sentryEvent.serverName = request.url().host()
        sentryEvent.setExtra(METHOD, request.method())
        sentryEvent.setExtra(REQUEST_HEADERS, extractHeaders(request.headers()))
        sentryEvent.setExtra(REQUEST_BODY, requestBody)


        var response: Response? = null
        try {
            response = chain.proceed(chain.request())

            // peekBody buffers the whole body without consuming the original, so callers further
            // up can still read the response.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            // containsAll ignores order and position. For example, /api/v3/resume/edit/42 matches,
            // and so does any path holding these four segments anywhere.
            val isEditResumeRequest =
                request.url().encodedPathSegments()
                    .containsAll(listOf("api", "v3", "resume", "edit"))
            val isCreateResumeRequest =
                request.url().encodedPathSegments()
                    .containsAll(listOf("api","v3","resume","publish"))

            // isSuccessful covers codes 200–299. A 200 response carrying field errors is reported
            // only by the resume processing below.
            if (!response.isSuccessful) {
                sentryEvent.setExtra(RESPONSE_HEADERS, extractHeaders(response.headers()))
                sentryEvent.setExtra(RESPONSE_BODY, responseBody)
                sentryEvent.setExtra(RESPONSE_STATUS_CODE, "${response.code()}")
                sentryEvent.setExtra(
                    COMPLETION_TIME,
                    "${response.receivedResponseAtMillis() - startTime} ms"
                )
                Sentry.captureEvent(sentryEvent)
            }

            // The edit check wins when a path matches both the edit and publish segment sets.
            if (isEditResumeRequest)
                processResumeEditResumeResponse(
                    startTime,
                    request,
                    response,
                    requestBody,
                    responseBody,
                    TypeRequest.EDIT_RESUME_REQUEST
                )
            else if (isCreateResumeRequest)
                processResumeEditResumeResponse(
                    startTime,
                    request,
                    response,
                    requestBody,
                    responseBody,
                    TypeRequest.PUBLISH_RESUME_REQUEST
                )
            return response

        } catch (e: Exception) {
            sentryEvent.setExtra(RESPONSE_BODY, "No response. Timeout")
            Sentry.captureEvent(sentryEvent)
            response?.close()

            throw e
        }
    }

    @Suppress("SameParameterValue")
    private fun processResumeEditResumeResponse(
        startTime: Long,
        request: Request,
        response: Response,
        requestBody: String,
        responseBody: String,
        typeRequest: TypeRequest
    ) {
        // The result is true only when the parsed response reports errors for the given request
        // type.
        val needSend = when (typeRequest) {
            TypeRequest.EDIT_RESUME_REQUEST -> {
                val apiEditResumeResponse: ApiResponse<ApiEditResumeResponse>? =
                    try {
                        Gson().fromJson(
                            responseBody,
                            object : TypeToken<ApiResponse<ApiEditResumeResponse>>() {}.type
                        )
                    } catch (e: JsonParseException) {
                        null
                    }
                // A parse failure or a missing meta yields false. For example,
                // {"response":{"meta":{"fillErrors":{"title":"x"}}}} yields true.
                apiEditResumeResponse?.response?.meta?.fillErrors?.isNotEmpty() == true
            }
            TypeRequest.PUBLISH_RESUME_REQUEST -> {
                // This parse has no catch of its own, so malformed JSON propagates to the catch in
                // intercept.
                val apiResponse: ApiResponse<ApiV3PublishCvResponse> =
                    Gson().fromJson(
                        responseBody,
                        object : TypeToken<ApiResponse<ApiV3PublishCvResponse>>() {}.type
                    )
                apiResponse.response.error?.isNotEmpty() == true
            }
            TypeRequest.OTHER_REQUEST -> {
                val apiResponse: ApiV3BaseResponse<ApiV3ErrorWrapper>? =
                    Gson().fromJson(
                        responseBody,
                        object : TypeToken<ApiV3BaseResponse<ApiV3ErrorWrapper>>() {}.type
                    )
                apiResponse?.response?.error?.fields?.isNotEmpty() == true
            }
            else -> false
        }

        // This event is sent whatever the status code, so a failing non-2xx resume call is
        // captured twice.
        if (needSend) {
            val sentryEvent = SentryEvent()
            val message = Message().apply {
                this.message = MESSAGE_API_V3
            }
            sentryEvent.message = message
            sentryEvent.serverName = request.url().host()
            sentryEvent.setExtra(METHOD, request.method())
            sentryEvent.setExtra(REQUEST_HEADERS, extractHeaders(request.headers()))
            sentryEvent.setExtra(REQUEST_BODY, requestBody)
            sentryEvent.setExtra(RESPONSE_HEADERS, extractHeaders(response.headers()))
            sentryEvent.setExtra(RESPONSE_BODY, responseBody)
            sentryEvent.setExtra(RESPONSE_STATUS_CODE, "${response.code()}")
            sentryEvent.setExtra(
                COMPLETION_TIME, "${response.receivedResponseAtMillis() - startTime} ms"
            )
            Sentry.captureEvent(sentryEvent)
            // Unlike the Sentry event, which records only the host, the log text includes the full
            // URL.
            val text = "$MESSAGE_API_V3\n" +
                    "$METHOD: ${request.method()}" + "\n" +
                    "Request url ${request.url()}" +
                    "\n$REQUEST_HEADERS: ${extractHeaders(request.headers())}" +
                    "\n$REQUEST_BODY: $requestBody" +
                    "\n$RESPONSE_HEADERS: ${(extractHeaders(response.headers()))}" +
                    "\n$RESPONSE_BODY: $responseBody" +
                    "\n$RESPONSE_STATUS_CODE: ${response.code()}" +
                    "\n$COMPLETION_TIME ${response.receivedResponseAtMillis() - startTime} ms\n"
            // The insert runs synchronously on the interceptor's thread. The timestamp is Joda's
            // ISO-8601 string.
            db.logsDao().insert(LogEntity(text = text, createDate = DateTime().toString()))
        }
    }

    /**
     * names() holds each header name once, ignoring case, and get returns only the last value of a
     * repeated header. The !! cannot fail because every name comes from this same Headers. For
     * example, "Authorization: Bearer abc" maps to "Authorization" with HIDDEN_HEADER_VALUE.
     */
    private fun extractHeaders(headers: Headers): Map<String, String> {
        return headers.names().associateWith {
            if (it.toLowerCase() in CREDENTIAL_HEADERS) HIDDEN_HEADER_VALUE else headers.get(it)!!
        }
    }

    companion object {
        /**
         * These labels serve both as Sentry extra keys and as line labels in the stored log text.
         */
        private const val COMPLETION_TIME = "Completion Time"
        private const val MESSAGE_API_V3 = "Api v3 Exception"
        private const val METHOD = "Method"
        private const val REQUEST_BODY = "Request Body"
        private const val REQUEST_HEADERS = "Request Headers"
        private const val RESPONSE_BODY = "Response Body"
        private const val RESPONSE_HEADERS = "Response Headers"
        private const val RESPONSE_STATUS_CODE = "ResponseStatus Code"
        private const val HIDDEN_HEADER_VALUE = "██"
        /**
         * The entries must stay lower-case because extractHeaders lower-cases each name before
         * checking it against this set.
         */
        private val CREDENTIAL_HEADERS = setOf(
            "authorization",
            "proxy-authorization",
            "cookie",
            "set-cookie"
        )
    }
}
