/*
 * OkHttp interceptor that reads the body of each unsuccessful response. For a signed-in user whose
 * body matches the subclass's isLogoutRequired test, it logs the failure, clears auth data, routes
 * to logout and shows an expired-key error. Subclasses supply only that body test. The response
 * always goes back to the caller, with a rebuilt body whenever the original was read.
 */
package ru.melrivel.app2.shared.network.interceptors

import authcheck.AuthChecker
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.shared.network.logger.NetworkErrorLogger
import router.AuthRouter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.shared.network.exception.LogoutException
import ru.melrivel.app2.shared.scenarios.ClearAuthDataScenario
import messages.AutoresponseMessageSource

abstract class LogoutInterceptor(
    private val authRouter: AuthRouter,
    private val authChecker: AuthChecker,
    private val snackbarManager: AutoresponseMessageSource,
    private val requestLogger: NetworkErrorLogger
) : Interceptor,
    KoinComponent {

    /**
     * Resolved from Koin on first use, which happens only on a forced logout.
     */
    private val clearAuthDataLazy: Lazy<ClearAuthDataScenario> = inject()

    abstract fun isLogoutRequired(body: String): Boolean

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Successful responses are never read and pass through untouched; bodyString is also null
        // when an error response has no body.
        val bodyString = if (response.isSuccessful.not()) {
            response.body?.string()
        } else {
            null
        }
        // The conditions short-circuit in order, so isLogoutRequired sees only non-null error
        // bodies of authorized users.
        if (authChecker.isAuthorized() && bodyString != null && isLogoutRequired(bodyString)) {
            requestLogger.log(request, response.code, bodyString, LogoutException(), null)
            // Auth data is cleared before the router logout and the message, so both run with the
            // session already gone.
            clearAuthDataLazy.value.execute()
            authRouter.logout()
            snackbarManager.showMessage(
                R.string.text_authorization_key_is_expired,
                MessageType.ERROR
            )
        }
        // The body has been read above, so a fresh copy is passed on
        bodyString?.let { str ->
            response = response.newBuilder()
                .body(str.toResponseBody(response.body?.contentType()))
                .build()
        }

        return response
    }
}
