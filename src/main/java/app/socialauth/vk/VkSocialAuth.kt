/*
 * Runs VK SDK login through the app's SocialAuthProvider flow: login opens VK authorization with
 * email and phone scopes. The hosting activity must forward its results to onActivityResult, which
 * passes them to the SDK together with a private callback. That callback ends each result with one
 * of complete, cancel or error.
 */
package app.socialauth.vk

import android.content.Intent
import auth.SocialAuthProvider
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException
import app.crashreport.ErrorReporter
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivity
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException
import ru.melrivel.app2.shared.socialauth.vk.VkLoginResult
import vkauth.VkAccessToken
import vkauth.VkAuthCallback

class VkSocialAuth(
    private val callback: ErrorReporter
) : SocialAuthProvider<VkLoginResult>() {

    override fun login(activity: SocialAuthActivity) {
        VK.login(
            activity = activity,
            scopes = listOf(VKScope.EMAIL,VKScope.PHONE)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        VK.onActivityResult(requestCode, resultCode, data, vkCallback)
    }

    /**
     * Although declared below the methods, it is set during construction, so it exists before any
     * onActivityResult call.
     */
    private val vkCallback = object : VkAuthCallback {
        override fun onLogin(accessToken: VkAccessToken) {
            // Only the token string, email and phone are taken from the SDK token.
            complete(VkLoginResult(accessToken.accessToken, accessToken.email, accessToken.phone))
        }

        override fun onLoginFailed(exception: VKAuthException) {
            // Every failure is reported first, cancellations included.
            callback.report(exception, null)
            val c = (exception.webViewError)
            // Нулевой код ошибки WebView — вход отменён
            return if (c != null && 0 == c) {
                Unit.also { cancel() }
            } else {
                Unit.also { error(SocialAuthException(messageOf(exception))) }
            }
        }

        private fun messageOf(exception: VKAuthException): String {
            return with(exception) {
                "Vk login failed with error: webViewError: $webViewError, authError: $authError"
            }
        }
    }
}
