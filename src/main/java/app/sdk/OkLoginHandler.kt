/*
 * Runs an OK social login and turns its activity result into stored tokens and follow-up work. The
 * init block checks the app id and key and builds the client and the listener. login starts
 * OkAuthActivity for a result, passing the credentials, the redirect URI, the auth type and the
 * scopes. handleActivityResult reports a missing result, an error or a cancellation through the
 * listener. On success it stores the tokens on the client, reloads the queued payment transactions
 * from preferences and flushes them, then starts a request task. release can cancel that task
 * later.
 */
package app.sdk

import app.bridge2.OkAuthListener
import textutil.TextChecks

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.AsyncTask

import authprovider.SocialAuthHandler

import com.google.android.gms.internal.measurement.X_2

import java.util.EnumSet

import okclient.OkClient
import okclient.RequestTask
import okpayments.TransactionQueue

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ru.ok.android.sdk.OkAuthActivity
import ru.ok.android.sdk.OkRequestMode
import ru.ok.android.sdk.util.OkAuthType
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivity
import ru.melrivel.app2.shared.socialauth.ok.OkLoginResult

class OkLoginHandler(
    application: Application,
    appId: String,
    appKey: String,
) : SocialAuthHandler<OkLoginResult>() {

    @JvmField
    var mPendingTask: AsyncTask<Void, Void, Void>? = null

    @JvmField
    val redirectUri: String

    @JvmField
    val authHelper: OkClient

    @JvmField
    val listener: OkAuthListener

    init {
        val context: Context
        redirectUri = "okauth://ok$appId"
        // If either value is reported missing, construction fails with a message taken from a
        // string resource.
        if (TextChecks.isMissing(appId) || TextChecks.isMissing(appKey)) {
            throw IllegalArgumentException(application.getString(2132018099))
        }
        context = application.applicationContext
        authHelper = OkClient(context, appId, appKey)
        listener = OkAuthListener(this)
    }

    override fun login(activity: SocialAuthActivity) {
        val authType: OkAuthType = OkAuthType.ANY
        val requestedScopes = arrayOf("VALUABLE_ACCESS", "GET_EMAIL")
        val authHelper: OkClient = this.authHelper
        val redirectUrl: String = this.redirectUri

        val intent = Intent(activity, OkAuthActivity::class.java)
        intent.run {
            putExtra("client_id", authHelper.appId)
            putExtra("application_key", authHelper.appKey)
            putExtra("redirect_uri", redirectUrl)
            putExtra("auth_type", authType)
            putExtra("scopes", requestedScopes)
        }
        // handleActivityResult checks for this same request code and ignores results that carry
        // any other code.
        activity.startActivityForResult(intent, 22890)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val authHelper: OkClient = this.authHelper
        val oLoginListener = this.listener

        if (requestCode == 22890) {
            // When no intent comes back, the error is a JSON object holding only the result code,
            // for example {"activity_result":0}.
            if (data == null) {
                val message = JSONObject()
                try {
                    message.put("activity_result", resultCode)
                } catch (ignore: JSONException) {
                }
                oLoginListener.onError(message.toString())
            } else {
                val accessToken = data.getStringExtra("access_token")
                if (accessToken == null) {
                    val errorMessage = data.getStringExtra("error")
                    // Result code 3 means the user cancelled the login.
                    if (resultCode == 3) {
                        (oLoginListener.handler as OkLoginHandler).notifyCancelled()
                    } else {
                        oLoginListener.onError(errorMessage)
                    }
                } else {
                    val sessionSecretKey = data.getStringExtra("session_secret_key")
                    val refreshToken = data.getStringExtra("refresh_token")
                    val expiresInSeconds = data.getLongExtra("expires_in", 0L)

                    authHelper.accessToken = accessToken
                    // The refresh token stands in when no session secret key is returned. Both can
                    // be null.
                    authHelper.sessionSecretKey = if (sessionSecretKey != null) sessionSecretKey else refreshToken
                    val result = JSONObject()
                    try {
                        result.put("access_token", authHelper.accessToken)
                        result.put("session_secret_key", authHelper.sessionSecretKey)
                        // A missing extra defaults to 0, so expires_in is included only when it is
                        // positive.
                        if (expiresInSeconds > 0L) {
                            result.put("expires_in", expiresInSeconds)
                        }
                    } catch (ignore: JSONException) {
                    }

                    // Reload pending payment transactions saved in preferences.
                    val sender: TransactionQueue = authHelper.transactionQueue
                    // Clearing first means the stored queue replaces the in-memory list instead of
                    // being appended to it.
                    sender.pending.clear()
                    val queue = sender.prefs.getString("queue", null)
                    var transactions: MutableList<TransactionQueue.Transaction> = mutableListOf<TransactionQueue.Transaction>()
                    if (queue != null && queue.length != 0) {
                        try {
                            val transactionsJson = JSONArray(queue)
                            val count = transactionsJson.length()
                            for (i in 0..<count) {
                                val transactionJson: JSONObject = transactionsJson.getJSONObject(i)
                                val transaction = TransactionQueue.Transaction(0)
                                transaction.id = ""
                                transaction.amount = ""
                                transaction.currency = ""
                                transaction.id = transactionJson.getString("id")
                                transaction.amount = transactionJson.getString("amount")
                                transaction.currency = transactionJson.getString("currency")
                                // optInt gives 0 when an entry has no tries field.
                                transaction.tries = transactionJson.optInt("tries")
                                transactions.add(transaction)
                            }
                        } catch (e: JSONException) {
                            X_2.x(
                                "ok_android_sdk",
                                "Reading TRX queue from $queue: ${e.message}",
                                e
                            )
                        }
                    }

                    sender.pending.addAll(transactions)
                    // The flush task starts only when at least one transaction is queued.
                    if (!sender.pending.isEmpty()) {
                        sender.FlushTask().execute()
                    }
                    // This cast relies on the listener having been created for an OkLoginHandler,
                    // as init does with this.
                    val members = oLoginListener.handler as OkLoginHandler

                    // FlowTypeContainer serves here only as a pair that carries the handler and
                    // the token JSON to the request task.
                    val callback = FlowTypeContainer(members, result)
                    val f: EnumSet<OkRequestMode> = OkRequestMode.f
                    val server = members.authHelper
                    val task: AsyncTask<Void, Void, Void> = RequestTask(server, null, f, callback).execute()
                    // The task is kept so that release can cancel it. A later successful result
                    // overwrites this reference.
                    members.mPendingTask = task
                }
            }
        }
    }

    override fun release() {
        // This call does nothing when no task has been started. Otherwise the running task may be
        // interrupted.
        mPendingTask?.cancel(true)
    }
}
