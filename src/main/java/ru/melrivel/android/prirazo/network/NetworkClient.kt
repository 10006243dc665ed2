/*
 * Creates the PushApi client for network calls: Retrofit pointed at the given base URL and using
 * ConverterFactory, running over an OkHttp client whose connect, read and write timeouts are all
 * set to the same value.
 */
package ru.melrivel.android.prirazo.network

import app.api4.PushApi
import converter.ConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

internal class NetworkClient(baseUrl: String) {

    /**
     * Built on first access and reused after that, so a base URL that Retrofit rejects only throws
     * at that point.
     */
    val service by lazy {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(ConverterFactory())
                .build()
                .create(PushApi::class.java)
        }

    private companion object {
        /**
         * The value is in seconds, because each timeout call passes TimeUnit.SECONDS.
         */
        const val DEFAULT_TIMEOUT = 30L
    }
}
