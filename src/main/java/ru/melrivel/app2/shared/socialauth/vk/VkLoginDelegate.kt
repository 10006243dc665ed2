/*
 * Runs VK login. login opens the SDK flow with email and phone scopes, and onActivityResult hands
 * the result to authCallback. The callback dispatches a VkLoginResult, a cancel or an error. Every
 * failure is sent to crashReporter before it is dispatched.
 */
package ru.melrivel.app2.shared.socialauth.vk

import android.app.Activity
import android.content.Intent
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.shared.socialauth.core.ActivityResultLoginDelegate
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException

/**
 * Social login via VK
 */
class VkLoginDelegate(
    private val crashReporter: CrashReporter
) : ActivityResultLoginDelegate<VkLoginResult>() {

    companion object {
        const val DELEGATE_NAME = "Vk"
    }

    private val authCallback = object : VKAuthCallback {
        override fun onLogin(token: VKAccessToken) {
            // The token, email and phone are copied straight from the VK access token.
            dispatchSuccess(
                VkLoginResult(
                    token = token.accessToken,
                    email = token.email,
                    phone = token.phone
                )
            )
        }

        override fun onLoginFailed(authException: VKAuthException) {
            // This is recorded even when the failure is then dispatched as a cancel.
            crashReporter.recordException(authException)
            // A webViewError of 0 is dispatched as cancel. Any other value becomes an error whose
            // message holds both webViewError and authError.
            when(authException.webViewError) {
                0 -> dispatchCancel()
                else -> {
                    dispatchError(SocialAuthException("Vk login failed with error: webViewError: ${authException.webViewError}, authError: ${authException.authError}"))
                }
            }
        }
    }

    override fun login(activity: Activity) {
        VK.login(activity, arrayListOf(VKScope.EMAIL, VKScope.PHONE))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        VK.onActivityResult(requestCode, resultCode, data, authCallback)
    }

}
