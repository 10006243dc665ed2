/*
 * Outcome of the WebView captcha: either a token or a WebViewCaptchaException.
 */
package ru.melrivel.app2.captcha

sealed class CaptchaResult {
    data class Success(val token: String) : CaptchaResult()
    data class Error(val exception: WebViewCaptchaException) : CaptchaResult()
}
