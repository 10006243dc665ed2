/*
 * OkHttp interceptor that checks each request for the ApiV4Authorization annotation. If the
 * annotation is present, it adds the stored apiV4 token as a header before the request proceeds
 * down the chain.
 */
package ru.melrivel.app2.shared.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.components.network.annotations.ApiV4Authorization
import ru.melrivel.app2.shared.network.extensions.getAnnotation
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

/**
 * Adds `X-Token` header to networking requests that have annotation [ApiV4Authorization]
 */
class ApiV4AuthInterceptor(
    private val authRepository: AuthDataRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.request()
        .processAuth()
        .let { request -> chain.proceed(request) }

    private fun Request.processAuth(): Request {
        val annotation = getAnnotation(ApiV4Authorization::class.java)
        // The token is read only for annotated requests. It is null when the auth LiveData holds
        // no value or no token.
        val token = if (annotation == null) null else authRepository.getAuthData().value?.apiV4Token
        // Branch order matters. Unannotated requests pass untouched, and an available token always
        // wins. A missing token throws only when the annotation marks auth as required, so the
        // request is never sent. An optional annotation without a token sends the request
        // unchanged.
        return when {
            annotation == null -> this
            token != null ->
                newBuilder().addHeader(HEADER_TOKEN, token).build()
            annotation.required -> throw UnauthorizedException()
            else -> this
        }
    }

    companion object {
        private const val HEADER_TOKEN = "X-Token"
    }
}
