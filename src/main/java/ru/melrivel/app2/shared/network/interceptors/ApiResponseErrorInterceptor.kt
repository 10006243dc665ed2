/*
 * Logs every non-2xx response through NetworkErrorLogger, tagging the crash reporter with the
 * stored uid only for the duration of the log call. It then returns the response with a body
 * rebuilt from the text it read. Successful responses pass through untouched.
 */
package ru.melrivel.app2.shared.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.shared.network.exception.ApiErrorException
import ru.melrivel.app2.shared.network.logger.NetworkErrorLogger
import ru.melrivel.app2.shared.storage.auth.AuthStorage

class ApiResponseErrorInterceptor constructor(
    private val networkErrorLogger: NetworkErrorLogger,
    private val crashReporter: CrashReporter,
    private val authStorage: AuthStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        if (response.isSuccessful.not()) {
            // string() consumes the body, so it is rebuilt below; otherwise later readers would
            // find it closed.
            val responseRawBody = response.body?.string()
            crashReporter.setUserId(authStorage.getUid())
            networkErrorLogger.log(
                request,
                response.code,
                responseRawBody,
                ApiErrorException(),
                null
            )
            // Clears the uid again so later crash reports are not attributed to this user.
            crashReporter.setUserId(null)

            val newResponseBody = responseRawBody?.toResponseBody(
                contentType = response.body?.contentType()
            )
            val newBuilder = response.newBuilder().body(newResponseBody)
            response = newBuilder.build()
        }

        return response
    }
}
