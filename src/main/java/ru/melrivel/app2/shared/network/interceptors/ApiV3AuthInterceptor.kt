/*
 * Signs Retrofit calls annotated with ApiV3Authorization by adding a hashed token, the hashing
 * time and the user id through addData. Unannotated requests pass unchanged. With no stored token,
 * an annotated call throws UnauthorizedException if the annotation is required, and is otherwise
 * sent unsigned.
 */
package ru.melrivel.app2.shared.network.interceptors

import com.google.gson.JsonPrimitive

import okhttp3.Interceptor
import okhttp3.Response

import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.annotations.ApiV3Authorization
import ru.melrivel.app2.shared.network.extensions.addData
import ru.melrivel.app2.shared.network.extensions.getAnnotation
import ru.melrivel.app2.shared.network.extensions.tokenHash
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase

class ApiV3AuthInterceptor(
    private val authData: GetAuthDataUseCase
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = let {
        val request = chain.request()
        val annotation = request.getAnnotation(ApiV3Authorization::class.java)
        return@let chain.proceed(
            annotation?.let {
                val authInfo: DataAuthInfo? = authData.invoke().value
                val apiV3Token: DataApiV3Token? = authInfo?.apiV3Token
                when {
                    // Thrown before chain.proceed, so no network call is made.
                    apiV3Token == null && annotation.required -> throw UnauthorizedException()
                    apiV3Token == null -> request
                    else -> {
                        // The same time value goes into the hash and the time field; with time
                        // 1234 the hash input is accessToken + signature + "1234".
                        val time = System.currentTimeMillis()
                        val token = apiV3Token.tokenHash(time)
                        // Strict mode makes unsupported methods, null bodies and unknown content
                        // subtypes throw instead of sending an unsigned request. authInfo is
                        // non-null here because apiV3Token came from it.
                        request.addData(
                            mapOf(
                                KEY_ACCESS_TOKEN to JsonPrimitive(token),
                                KEY_TIME to JsonPrimitive(time),
                                KEY_USER_ID to JsonPrimitive(authInfo!!.userId)
                            ),
                            isStrict = true
                        )
                    }
                }
            } ?: request
        )
    }
    companion object {

        /**
         * API V3 access token key to add to data
         */
        const val KEY_ACCESS_TOKEN = "access_token"

        /**
         * API V3 time key to add to data
         */
        const val KEY_TIME = "time"

        /**
         * API V3 user id key to add to data
         */
        const val KEY_USER_ID = "user_id"
    }
}
