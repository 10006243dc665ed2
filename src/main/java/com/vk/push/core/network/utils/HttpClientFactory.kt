/*
 * Builds the OkHttp client used for network calls, with 60-second connect, read and write timeouts
 * and retries on connection failure. Two application interceptors run in the order they are added:
 * the User-Agent one first, then HTTP logging. Logging goes to a child logger tagged
 * "HttpLogging".
 */
package com.vk.push.core.network.utils

import com.vk.push.common.Logger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import useragent.UserAgentInterceptor

internal object HttpClientFactory {

    fun createClient(
        logger: Logger,
        versionName: String,
        packageName: String
    ): OkHttpClient {
        val httpLogger = logger.createLogger("HttpLogging")
        // At Level.NONE the logging interceptor writes nothing, so httpLogger gets no messages
        // unless the level is raised.
        val interceptor = HttpLoggingInterceptor(
            logger = HttpLoggingInterceptor.Logger { message -> httpLogger.info(message) }
        ).apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        return OkHttpClient.Builder().apply {
            addInterceptor(
                UserAgentInterceptor(
                    versionName = versionName,
                    packageName = packageName
                )
            )
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // Added after the User-Agent interceptor, so any logging sees requests as that
            // interceptor leaves them.
            addInterceptor(interceptor)
        }.build()
    }

    const val DEFAULT_DEBUG_HEADER = "x-vkpns-request-id"
}
