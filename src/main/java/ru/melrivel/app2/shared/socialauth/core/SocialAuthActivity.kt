/*
 * Runs one social login flow and returns its outcome as the activity result. onCreate takes a key
 * from the intent and looks up the Koin-registered SocialLoginDelegate under that name. It then
 * wires the delegate's callbacks to set the result and finish, and starts the login. Results from
 * screens the delegate launches come back through onActivityResult, and onDestroy releases the
 * delegate.
 */
package ru.melrivel.app2.shared.socialauth.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import delegates.SocialLoginDelegate
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

open class SocialAuthActivity : AppCompatActivity() {

    lateinit var loginDelegate: SocialLoginDelegate<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is looked up again on every onCreate, including after recreation, so its
        // callbacks always refer to the current activity.
        loginDelegate = get<SocialLoginDelegate<*>>(named(delegateFactoryKey))
            .apply {
                // Success returns RESULT_OK with the result under "auth_result". An error returns
                // RESULT_CANCELED with "auth_error", and a cancel returns RESULT_CANCELED with no
                // data, so callers tell the two apart by the extra.
                onSuccess = { loginResult ->
                    bundleOf("auth_result" to loginResult)
                        .let { result -> Intent().apply { putExtras(result) } }
                        .let { data -> setResult(Activity.RESULT_OK, data) }
                    finish()
                }
                onError = { error ->
                    val result = bundleOf("auth_error" to error)
                    Intent().also { it.putExtras(result) }
                        .let { data -> setResult(Activity.RESULT_CANCELED, data) }
                    finish()
                }
                onCanceled = { setResult(Activity.RESULT_CANCELED); finish() }
            }
        // Login starts only on first creation. After recreation, the flow that is already running
        // reports back through onActivityResult.
        if (savedInstanceState == null) {
            loginDelegate.startLogin(this)
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginDelegate.handleActivityResult(requestCode, resultCode, data)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The delegate may be unassigned here, for example when delegateFactoryKey threw inside
        // onCreate.
        if (::loginDelegate.isInitialized) {
            loginDelegate.release()
        }
    }

    /**
     * Subclasses can override this to supply a key. Otherwise a missing extra throws
     * SocialAuthException during onCreate.
     */
    open val delegateFactoryKey: String
        get() = intent.getStringExtra("delegate_factory_key")
            ?: throw SocialAuthException("No delegate factory name provided")

    companion object {
        /**
         * The key names the Koin-registered login delegate that this activity runs.
         */
        fun getStartIntent(context: Context, delegateFactoryKey: String): Intent =
            Intent(context, SocialAuthActivity::class.java).putExtra("delegate_factory_key", delegateFactoryKey)
    }
}
