/*
 * Activity result contract that launches WebViewCaptchaActivity with the site key as an extra and
 * turns whatever result comes back into a CaptchaResult.
 */
package ru.melrivel.app2.captcha

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Контракт ActivityResult для реализации проверки с помощью js кода вместо SafetyNet
 */
internal class WebViewCaptchaContract : ActivityResultContract<String, CaptchaResult>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, WebViewCaptchaActivity::class.java).apply {
            putExtra(WebViewCaptchaActivity.CAPTCHA_KEY_EXTRA, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CaptchaResult {
        // RESULT_OK becomes Success only if a token extra is present. A canceled result, which
        // back navigation or a missing key also produces, becomes an Error.
        return when (resultCode) {
            Activity.RESULT_OK -> {
                val token = intent?.getStringExtra(WebViewCaptchaActivity.CAPTCHA_TOKEN_EXTRA)
                if (token != null) {
                    CaptchaResult.Success(token)
                } else {
                    CaptchaResult.Error(WebViewCaptchaException("Token is null"))
                }
            }
            Activity.RESULT_CANCELED -> {
                CaptchaResult.Error(WebViewCaptchaException("Captcha cancelled"))
            }
            else -> {
                // Any other code is kept in the message; for example, a code of 5 gives "Unknown
                // result code: 5".
                CaptchaResult.Error(WebViewCaptchaException("Unknown result code: $resultCode"))
            }
        }
    }
}
