/*
 * Wraps reCAPTCHA verification for a site key in an RxJava Single, handing this instance and the
 * key to CaptchaEmitter.
 */
package ru.melrivel.app2.features.auth.domain.captcha

import com.google.android.gms.safetynet.SafetyNetClient
import io.reactivex.Single
import pb.CaptchaEmitter
import ru.melrivel.app2.components.services.crash.CrashReporter

class CaptchaVerifyImpl(
    private val safetyNetClient: SafetyNetClient,
    private val crashReporter: CrashReporter
) : CaptchaVerify {
    override fun verifyWithRecaptcha(siteKey: String): Single<String> {
        // Nothing runs until subscription, and this one CaptchaEmitter instance serves every
        // subscription to the returned Single.
        return Single.create<String>(CaptchaEmitter(this, siteKey))
    }
}
