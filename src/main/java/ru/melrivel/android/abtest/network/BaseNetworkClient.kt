/*
 * Gives subclasses a Retrofit instance for their service type T, built from the given base URL,
 * Gson conversion and an OkHttp client. The client adds a logging interceptor first, then the
 * caller's interceptors in list order, and uses 30-second connect, write and read timeouts. The
 * logging interceptor forwards its lines to the shared Logger. Subclasses store and return the
 * built service through setService and getService, and get() just delegates to getService.
 */
package ru.melrivel.android.abtest.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.melrivel.android.abtest.logger.Logger

abstract class BaseNetworkClient<T>(
    private val urlApi: String,
    protected val logger: Logger,
    private val interceptors: List<Interceptor>,
) {

    companion object {
        private const val DEFAULT_TIMEOUT = 30L
    }

    protected abstract fun getService(): T

    protected abstract fun setService(service: T)

    public fun get(): T {
        return getService()
    }

    /**
     * Each call builds a new OkHttp client and a new Retrofit instance.
     */
    protected fun getRetrofitServiceBuilder(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(urlApi)
            .client(getOkHttp())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun getOkHttp(): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                addInterceptor(
                    HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                        override fun log(message: String) {
                            logger.log(message)
                        }
                    })
                        .apply {
                            // At BODY level, headers and the whole request and response bodies are
                            // passed to the logger.
                            level = HttpLoggingInterceptor.Level.BODY
                        }
                )
                interceptors.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
                connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            }
            .build()
    }
}
