/*
 * Carries out Google sign-in for SocialAuthActivity. startLogin signs out and then opens the
 * Google sign-in screen. handleActivityResult turns the returned intent into a sign-in result and,
 * on success, asks AccountManager for an OAuth2 token with the email scope. It then reports a
 * GoogleLoginResult through onSuccess, or calls onError or onCanceled.
 */
package ru.melrivel.app2.shared.socialauth.google

import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import delegates.SocialLoginDelegate
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivity

class GoogleLoginDelegate(application: Application) : SocialLoginDelegate<GoogleLoginResult>() {

    private val client: GoogleSignInClient
    private val accountManager: AccountManager

    override fun startLogin(activity: SocialAuthActivity) {
        // The sign-in screen opens only after signOut completes, and a complete listener fires
        // whether signOut succeeded or failed.
        client.signOut().addOnCompleteListener { activity.startActivityForResult(client.signInIntent, SIGN_IN_REQUEST_CODE) }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any cancelled result reports onCanceled without reading the intent.
        if (resultCode == Activity.RESULT_CANCELED) {
            onCanceled()
            return
        }
        val result = data.toGoogleSignResult()
        val status = result.status
        val signInAccount = result.signInAccount
        // Both outcomes are wrapped in a Task so they pass through the same listeners, with a
        // failed status turned into an ApiException for onError.
        val task: Task<GoogleSignInAccount> = if (status.isSuccess && signInAccount != null) {
            Tasks.forResult(signInAccount)
        } else {
            Tasks.forException(ApiExceptionUtil.fromStatus(status))
        }
        // The token callback runs on the main looper. runCatching catches errors thrown while
        // reading future.result, and requireNotNull turns a missing token into an exception, so
        // either case goes to onError.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { account ->
            accountManager.getAuthToken(
                account.account,
                "oauth2:https://www.googleapis.com/auth/userinfo.email",
                null,
                true,
                { future -> runCatching { requireNotNull(future.result.getString(AccountManager.KEY_AUTHTOKEN)) }.fold({ onSuccess(GoogleLoginResult(it, account.email, account.displayName)) }, { onError(it) }) },
                Handler(Looper.getMainLooper())
            )
        }
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, { onError(it) })
        task.addOnCanceledListener { onCanceled() }
    }

    /**
     * A null intent gives an internal-error status. A present account counts as success whatever
     * status was sent. Otherwise the sent status is used, or internal error when it is absent.
     */
    private fun Intent?.toGoogleSignResult(): GoogleSignInResult {
        return if (this == null) {
            GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
        } else {
            val status = getParcelableExtra<Status>("googleSignInStatus")
            val signInAccount = getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            if (signInAccount != null) {
                GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS)
            } else {
                GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
            }
        }
    }

    init {
        // The default sign-in options plus requestEmail, which gives the account email put into
        // GoogleLoginResult.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        client = GoogleSignIn.getClient(application, options)

        accountManager = AccountManager.get(application)
    }

    private companion object {
        // Request code of the Google sign-in screen; handleActivityResult takes its result.
        const val SIGN_IN_REQUEST_CODE = 9001
    }
}
