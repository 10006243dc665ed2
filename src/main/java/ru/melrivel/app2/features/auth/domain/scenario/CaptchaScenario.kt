/*
 * Fetches the captcha site key and passes it to captcha verification, returning that Single of a
 * token string.
 */
package ru.melrivel.app2.features.auth.domain.scenario

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.usecase.CaptchaVerifyUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetCaptchaSiteKeyUseCase

class CaptchaScenario(
        private val captchaVerifyUseCase: CaptchaVerifyUseCase,
        private val getCaptchaSiteKey: GetCaptchaSiteKeyUseCase
) {
    operator fun invoke(): Single<String> {
        // The key is read each time invoke runs, not when the Single is subscribed.
        return getCaptchaSiteKey.invoke().let {
            captchaVerifyUseCase.invoke(it)
        }
    }
}
