package captchaapi

import android.webkit.JavascriptInterface

/**
 * The object a captcha page calls as window.RecaptchaAndroid: onCaptchaSuccess(token) with the
 * solved token, onRecaptchaError(message) when verification fails.
 */
class CaptchaJsBridge(
    private val onError: (String) -> Unit,
    private val onToken: (String) -> Unit,
) {

    @JavascriptInterface
    fun onCaptchaSuccess(token: String) = onToken(token)

    @JavascriptInterface
    fun onRecaptchaError(message: String) = onError(message)
}
