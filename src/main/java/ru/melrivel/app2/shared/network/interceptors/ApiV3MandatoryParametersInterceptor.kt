/*
 * Adds app_id and app_token to every request passing through it, using addData in non-strict mode.
 */
package ru.melrivel.app2.shared.network.interceptors

import com.google.gson.JsonPrimitive

import okhttp3.Interceptor
import okhttp3.Response

import ru.melrivel.app2.shared.network.extensions.addData

class ApiV3MandatoryParametersInterceptor() : Interceptor {

    /**
     * Non-strict mode means methods other than GET, POST, PUT and DELETE, null bodies and
     * unsupported body types go out without the parameters. For GET, APP_ID becomes the query
     * value "10".
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        chain.proceed(
            request()
                .addData(
                    data = mapOf(
                        KEY_APP_ID to JsonPrimitive(APP_ID),
                        KEY_APP_TOKEN to JsonPrimitive(APP_TOKEN)
                    )
                )
        )
    }

    companion object {

        /** The application ID for the mobile application */
        private const val APP_ID = 10

        /** The authentication token for the mobile application */
        private const val APP_TOKEN = "YOUR_APP_TOKEN"

        private const val KEY_APP_ID = "app_id"
        private const val KEY_APP_TOKEN = "app_token"
    }
}
