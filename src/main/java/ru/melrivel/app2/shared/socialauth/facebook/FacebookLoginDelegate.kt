/*
 * Logs in through the Facebook SDK's LoginManager with public_profile and email read permissions,
 * then fetches the user's profile with a Graph "me" request before reporting success. The activity
 * result is passed to a CallbackManager. Its callback sends cancel and error straight to
 * dispatchCancel and dispatchError, and sends a granted token to getUserInfo. The asynchronous
 * profile request is kept so that stopJob can cancel it. Its response dispatches either an error
 * or a FacebookLoginResult holding the token string and the profile JSON.
 */
package ru.melrivel.app2.shared.socialauth.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import ru.melrivel.app2.shared.socialauth.core.ActivityResultLoginDelegate

internal class FacebookLoginDelegate : ActivityResultLoginDelegate<FacebookLoginResult>() {
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    private var userInfoRequest: GraphRequestAsyncTask? = null

    override fun login(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions)
    }

    override fun stopJob() {
        userInfoRequest?.cancel(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so no dispatch happens for them.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            // The callback must be registered before callbackManager.onActivityResult below,
            // because that call delivers the login outcome to it.
            LoginManager.getInstance()
                .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                    override fun onCancel() {
                        dispatchCancel()
                    }

                    override fun onError(error: FacebookException) {
                        dispatchError(error)
                    }

                    override fun onSuccess(result: LoginResult) {
                        val token = result.accessToken
                        getUserInfo(token)
                    }
                })
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun getUserInfo(token: AccessToken) {
        userInfoRequest = GraphRequest.newMeRequest(token) { obj, response ->
            val requestError = response?.error
            // A null profile object and a response error both count as failure; the generic
            // FacebookException covers a null object that has no error attached.
            if (obj == null || requestError != null) {
                dispatchError(requestError?.exception ?: FacebookException("User info request failed"))
                return@newMeRequest
            }
            dispatchSuccess(
                FacebookLoginResult(
                    token = token.token,
                    userJson = obj.toString()
                )
            )
        }.run {
            val parameters = Bundle().apply {
                // Limits the profile request to these three fields.
                putString("fields", "email, first_name, last_name")
            }
            this.parameters = parameters
            executeAsync()
        }
    }

    companion object {
        private val permissions = listOf("public_profile", "email")
        const val DELEGATE_NAME = "facebook"
    }

}
