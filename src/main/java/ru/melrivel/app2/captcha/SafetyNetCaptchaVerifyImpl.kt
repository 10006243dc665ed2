/*
 * CaptchaVerify backed by SafetyNet: each call returns a lazy Single whose emitter uses this
 * object's client and error reporter, so no request runs until something subscribes.
 */
package ru.melrivel.app2.captcha

import ru.melrivel.app2.features.auth.domain.captcha.CaptchaVerify
import com.google.android.gms.safetynet.SafetyNetClient
import io.reactivex.Single
import app.crashreport.ErrorReporter

class SafetyNetCaptchaVerifyImpl(
    internal val safetyNetClient: SafetyNetClient,
    internal val errorReporter: ErrorReporter
) : CaptchaVerify {

    override fun verifyWithRecaptcha(siteKey: String): Single<String> {
        return Single.create(
            SafetyNetCaptchaEmitter(
                verifier = this,
                siteKey = siteKey
            )
        )
    }
}
