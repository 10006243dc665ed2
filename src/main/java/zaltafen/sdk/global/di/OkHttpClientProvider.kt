/*
 * Builds a new OkHttpClient on each invocation, using GlobalDi's X509TrustManager. The client has
 * 15-second connect, read and write timeouts, follows redirects (including between HTTP and HTTPS)
 * and retries on connection failure.
 */
package zaltafen.sdk.global.di

import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

internal object OkHttpClientProvider : () -> OkHttpClient by {
    val trustManager = GlobalDi.get<X509TrustManager>()

    OkHttpClient.Builder().apply {
        connectTimeout(15000L, TimeUnit.MILLISECONDS)
        readTimeout(15000L, TimeUnit.MILLISECONDS)
        writeTimeout(15000L, TimeUnit.MILLISECONDS)
        followRedirects(true)
        followSslRedirects(true)
        retryOnConnectionFailure(true)

        val sslContext = SSLContext.getInstance("TLS")
        // OkHttp's sslSocketFactory takes the same trust manager that initialized the socket
        // factory's context.
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        val socketFactory = sslContext.socketFactory

        sslSocketFactory(socketFactory, trustManager)
    }.build()
}
