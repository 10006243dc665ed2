/*
 * Requests a login code first with no captcha token and, on any error, verifies a captcha and
 * repeats the request with the token that results.
 */
package ru.melrivel.app2.features.auth.domain.scenario

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.entity.login.CodeSentEntity
import ru.melrivel.app2.features.auth.domain.usecase.CaptchaVerifyUseCase
import ru.melrivel.app2.features.auth.domain.usecase.CodeSendUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetCaptchaSiteKeyUseCase

class SendCodeVerifiedScenario(
        private val captchaVerifyUseCase: CaptchaVerifyUseCase,
        private val getCaptchaSiteKey: GetCaptchaSiteKeyUseCase,
        private val codeSendUseCase: CodeSendUseCase
) {
    /**
     * The site key is fetched on the first fallback and reused for this instance's lifetime;
     * lazy's default synchronized mode stops concurrent fallbacks from fetching it twice.
     */
    private val captchaSiteKeyLazy = lazy { getCaptchaSiteKey.invoke() }

    /**
     * Every error from the first attempt triggers the captcha retry, whatever its cause; errors
     * from verification or from the second send reach the caller unchanged.
     */
    operator fun invoke(
            login: String
    ): Single<CodeSentEntity> = codeSendUseCase(login, null)
            .onErrorResumeNext {
                // retry the request with a verified captcha token
                captchaVerifyUseCase(captchaSiteKeyLazy.value)
                        .flatMap { captchaToken ->
                            codeSendUseCase(
                                    login,
                                    captchaToken
                            )
                        }
            }
}
