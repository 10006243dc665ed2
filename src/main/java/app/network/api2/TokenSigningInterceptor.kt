/*
 * Signs requests annotated with ApiV3Authorization. It hashes the stored v3 access token, its
 * signature and the current time in milliseconds with SHA-1. It then adds access_token (the hex
 * hash), the same time and the stored uid as request data before proceeding. Requests without the
 * annotation, or with no stored token, go on unchanged.
 */
package app.network.api2

import ru.melrivel.app2.components.network.annotations.ApiV3Authorization
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.shared.network.extensions.addData
import ru.melrivel.app2.shared.network.extensions.getAnnotation
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.Interceptor.Chain
import com.google.gson.JsonPrimitive
import java.security.MessageDigest

class TokenSigningInterceptor(
    private val tokenProvider: AuthStorage,
) : Interceptor {

    override fun intercept(chain: Chain): Response {
        val originalRequest =  chain.request()
        // Requests without ApiV3Authorization pass through unchanged.
        val params = originalRequest.getAnnotation(ApiV3Authorization::class.java)

        val builder = if (params == null) {
            originalRequest
        } else {
            val tokenData = tokenProvider.v3Token
            if (tokenData == null)
                params.required
            if (tokenData != null) {
                // One read of the clock feeds both the hash and the time field, because reading it
                // twice could make them disagree.
                val time = System.currentTimeMillis()
                val input = tokenData.accessToken + tokenData.signature + time
                val digest = MessageDigest.getInstance("SHA-1").digest(input.toByteArray(Charsets.UTF_8))
                // lowercase hex encoding of the SHA-1 digest
                val hex = StringBuilder(digest.size * 2)
                for (byte in digest) {
                    // Masking after the shift drops sign extension. Byte -93 (0xA3) gives 0xA,
                    // then 3, so "a3", and the 20 digest bytes make 40 characters.
                    hex.append("0123456789abcdef"[(byte.toInt() shr 4) and 0xf])
                    hex.append("0123456789abcdef"[byte.toInt() and 0xf])
                }

                val newParameters = mapOf(
                    "access_token" to JsonPrimitive(hex.toString()),
                    "time" to JsonPrimitive(time),
                    "user_id" to JsonPrimitive(tokenProvider.uid)
                )

                originalRequest.addData(newParameters, true)
            } else {
                originalRequest
            }
        }

        return chain.proceed(builder)
    }
}
