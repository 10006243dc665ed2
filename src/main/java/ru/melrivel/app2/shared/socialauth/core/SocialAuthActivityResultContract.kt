/*
 * Starts SocialAuthActivity with a string input and turns its result into Success, Error or
 * Cancel. Subclasses only decode the payload from the returned intent.
 */
package ru.melrivel.app2.shared.socialauth.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

abstract class SocialAuthActivityResultContract<T> : ActivityResultContract<String, SocialAuthResult<T>>() {

    override fun createIntent(context: Context, input: String): Intent {
        return SocialAuthActivity.getStartIntent(context, input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): SocialAuthResult<T> {
        if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK with no decodable payload counts as a cancel, not an error.
            return parseResult(intent)?.let(::Success) ?: Cancel()
        } else {
            // A non-OK result with no Throwable under "auth_error" is a cancel; any other
            // throwable is wrapped in SocialAuthException unless it already is one.
            val e = (intent?.getSerializableExtra("auth_error") as? Throwable)
            return if (e == null) {
                Cancel()
            } else {
                Error(
                    e as? SocialAuthException ?: SocialAuthException(e)
                )
            }
        }
    }

    abstract fun parseResult(intent: Intent?): T?
}
