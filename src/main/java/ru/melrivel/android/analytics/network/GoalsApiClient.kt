package ru.melrivel.android.analytics.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.melrivel.android.analytics.logger.Logger
import java.util.concurrent.TimeUnit

/**
 * Builds, on first use, a Retrofit GoalsApi service that Gson serializes for. Its OkHttp client
 * logs full request and response bodies through the given logger and then runs the caller's
 * interceptors. It uses 30-second connect, write and read timeouts. The service is exposed only
 * through getGoalsRouterService.
 */
internal class GoalsApiClient(
    baseUrl: String,
    private val interceptors: List<Interceptor> = emptyList(),
    private val logger: Logger
) {

    /**
     * Lazy, so the OkHttp client and Retrofit instance are built on the first
     * getGoalsRouterService call and reused after that.
     */
    private val service: GoalsApi by lazy {
        Retrofit.Builder().baseUrl(baseUrl)
            .client(getOkHttp())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoalsApi::class.java)
    }

    private fun getOkHttp(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
            logger.log(it)
        }).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        // Added ahead of the caller's interceptors, so it logs each request before their changes.
        builder.addInterceptor(interceptor)
        interceptors.forEach { builder.addInterceptor(it) }
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        return builder.build()
    }

    fun getGoalsRouterService(): GoalsApi = service

    companion object {
        /**
         * In seconds, matching the TimeUnit used in getOkHttp.
         */
        private const val DEFAULT_TIMEOUT = 30L
    }
}
