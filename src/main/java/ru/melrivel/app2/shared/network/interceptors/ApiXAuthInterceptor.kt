/*
 * Adds an X-Token header, read from AuthStorage on every call, to requests marked with
 * ApiXAuthorization. Unmarked requests pass through unchanged. If a marked request has no stored
 * token, it either goes out without the header or fails before sending, depending on the
 * annotation's required flag.
 */
package ru.melrivel.app2.shared.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.components.network.annotations.ApiXAuthorization
import ru.melrivel.app2.shared.network.extensions.getAnnotation
import ru.melrivel.app2.shared.storage.auth.AuthStorage

class ApiXAuthInterceptor(
    private val authStorage: AuthStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest = chain.request()
        val apiXAuth = initialRequest.getAnnotation(ApiXAuthorization::class.java)
        val request = if (apiXAuth != null) {
            val token = authStorage.getV4Token()
            if (token != null) {
                initialRequest.newBuilder()
                    .addHeader("X-Token", token)
                    .build()
            } else {
                if (apiXAuth.required) {
                    // Throwing here stops the request before chain.proceed, so nothing is sent,
                    // and the exception carries only the encoded path.
                    throw UnauthorizedException(initialRequest.url.encodedPath)
                } else {
                    initialRequest
                }
            }
        } else {
            initialRequest
        }

        return chain.proceed(request)
    }
}
