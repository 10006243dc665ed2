/*
 * Sends a phone confirmation code, first with a captcha token and otherwise without one. The token
 * feeds the captcha-bearing send through flatMap, and an error switches to the same send with a
 * null captcha.
 */
package ru.melrivel.app2.shared.scenarios.confirmation

import app.captcha.CaptchaTokenProvider

import phone.PhoneRepository

import sendcode.SendCodeUseCase

class PhoneConfirmationSendCodeVerifiedScenario(
    private val authRepository: CaptchaTokenProvider,
    private val phoneRepository: PhoneRepository,
    private val codeSender: SendCodeUseCase
) {

    operator fun invoke(
        phone: String,
        fallbackFlag: Boolean
    ) = authRepository.getCaptchaToken()
            .flatMap { sendCodeVerified(phone, it, fallbackFlag) }
            .onErrorResumeNext {
                // Also catches failures of the verified send itself, not only of the token
                // request.
                sendCodeFallback(phone, fallbackFlag)
            }

    private fun sendCodeVerified(phoneNumber: String, captchaToken: String, fallbackFlag: Boolean) =
        codeSender(
            captcha = captchaToken,
            phone = phoneNumber,
            fallback = fallbackFlag,
        )

    private fun sendCodeFallback(phoneNumber: String, fallbackFlag: Boolean) =
        codeSender(
            captcha = null,
            phone = phoneNumber,
            fallback = fallbackFlag
        )
}
