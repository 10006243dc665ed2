/*
 * Passes a site key to the captcha verifier and returns its Single of the resulting string
 * unchanged.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.captcha.CaptchaVerify

class CaptchaVerifyUseCase(private val captchaVerify: CaptchaVerify) {

	operator fun invoke(siteKey: String): Single<String> = captchaVerify.verifyWithRecaptcha(siteKey)
}
