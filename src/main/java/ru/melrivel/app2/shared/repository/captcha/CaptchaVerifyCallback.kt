package ru.melrivel.app2.shared.repository.captcha

import io.reactivex.SingleEmitter
import logging.AppLogger
import recaptcha.RecaptchaResponse
import recaptcha.RecaptchaTokenResult

private class CaptchaVerifyCallback(
    private val callback: SingleEmitter<String>,
    private val logger: AppLogger,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Both casts yield null if the response or its result has another type, and
        // that case reaches the emitter as an error.
        val captchaResult = ((result as? RecaptchaResponse)?.result as? RecaptchaTokenResult)?.tokenResult
        if (captchaResult != null) {
            callback.onSuccess(captchaResult)
        } else {
            val e = IllegalArgumentException("tokenResult is null")
            logger.errorLogger.logError(e, null)
            callback.onError(e)
        }
    }
}
