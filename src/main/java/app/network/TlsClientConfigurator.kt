/*
 * Sets up an HTTP client builder with three 15-second durations and several boolean flags, and
 * adds a TLS socket factory when a trust manager can be obtained. The trust manager is read from,
 * or created and stored back on, the ErrorReporter-typed provider. Property initializers and the
 * init block run in the order they are declared, so a RequestInterceptor, then a ClientHook, then
 * a ResponseHandler are each built with this instance.
 */
package app.network

import Ke.r_2
import http.ClientHook
import http.RequestInterceptor
import http.ResponseHandler
import security.ErrorReporter
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

class TlsClientConfigurator(
    val config: AppRouter,
    val trustManagerProvider: ErrorReporter
) : ApiV4UserZalneVia {

    val requestInterceptor = RequestInterceptor(this)

    init { ClientHook(this) }

    val responseHandler = ResponseHandler(this)

    fun configureClientBuilder(builder: r_2.a_2) {
        // Each of these three calls gets 15000 milliseconds, which is 15 seconds.
        builder.b(15000L, TimeUnit.MILLISECONDS)
        builder.c(15000L, TimeUnit.MILLISECONDS)
        builder.e(15000L, TimeUnit.MILLISECONDS)
        builder.h = true
        builder.i = true

        // The trust manager is created once and cached on the provider; any failure leaves the default TLS setup.
        val trustManager = runCatching {
            trustManagerProvider.trustManager
                ?: trustManagerProvider.createTrustManager().also { trustManagerProvider.trustManager = it }
        }.getOrNull()

        if (trustManager != null) {
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered, and the single trust
            // manager decides which server certificates are accepted.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            builder.d(sslContext.socketFactory, trustManager)
        }
        
        builder.f = true
    }
}
