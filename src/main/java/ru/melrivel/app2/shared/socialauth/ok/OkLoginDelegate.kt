/*
 * Runs OK login in two steps. login starts the SDK authorization, and the result arriving in
 * onActivityResult goes to authListener. On success, a users.getCurrentUser request is made, and
 * its reply is joined with the auth JSON into OkLoginResult. Errors and cancels at either step use
 * the same dispatch calls, with onRequestError turning one fixed error text into a cancel. stopJob
 * also cancels the pending user request.
 */
package ru.melrivel.app2.shared.socialauth.ok

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import org.json.JSONObject
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkAuthListener
import ru.ok.android.sdk.util.OkAuthType
import ru.melrivel.app2.shared.socialauth.core.ActivityResultLoginDelegate
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException

/**
 * Social login via OK
 */
class OkLoginDelegate(
    context: Context,
    okAppId: String,
    okKey: String
) : ActivityResultLoginDelegate<OkLoginResult>() {

    companion object {
        const val DELEGATE_NAME = "ok"
    }

    private val redirectUri = "okauth://ok$okAppId"

    private val sdk = Odnoklassniki
        .createInstance(context, okAppId, okKey)

    private val authListener = object : OkAuthListener {
        override fun onSuccess(json: JSONObject) {
            // The auth JSON from the outer callback is captured here so the second request's
            // success can dispatch both.
            userInfoTask = sdk.requestAsync("users.getCurrentUser",
                listener = object : OkAuthListener {
                    override fun onCancel(s: String?) {
                        dispatchCancel()
                    }

                    override fun onError(s: String?) {
                        onRequestError(s)
                    }

                    override fun onSuccess(userJson: JSONObject) {
                        dispatchSuccess(OkLoginResult(json.toString(), userJson.toString()))
                    }
                }
            )
        }

        override fun onError(s: String?) {
            onRequestError(s)
        }

        override fun onCancel(s: String?) {
            dispatchCancel()
        }
    }

    private fun onRequestError(s: String?) {
        when {
            // A message equal to this fixed text, ignoring case, counts as a cancel. A null or any
            // other text becomes a SocialAuthException.
            s.equals(other = "отменено", ignoreCase = true) -> {
                dispatchCancel()
            }
            else -> {
                dispatchError(SocialAuthException(s))
            }
        }
    }

    /**
     * This stays null until authorization succeeds, so until then stopJob skips the cancel.
     */
    private var userInfoTask: AsyncTask<Void, Void, Void>? = null

    override fun login(activity: Activity) {
        sdk.requestAuthorization(
            activity,
            redirectUri,
            OkAuthType.ANY,
            "VALUABLE_ACCESS",
            "GET_EMAIL"
        )
    }

    override fun stopJob() {
        super.stopJob()
        // This cancels the user-info request, which may still be running after authorization
        // finished.
        userInfoTask?.cancel(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sdk.onAuthActivityResult(requestCode, resultCode, data, authListener)
    }
}
