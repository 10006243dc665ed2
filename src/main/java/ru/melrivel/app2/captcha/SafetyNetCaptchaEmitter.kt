/*
 * Wraps the SafetyNet reCAPTCHA task in an RxJava Single. Each subscription starts a new request,
 * and the task's success or failure listener completes the emitter with the token or an error.
 * Every failure is passed to the verifier's error reporter before it reaches the emitter.
 */
package ru.melrivel.app2.captcha

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class SafetyNetCaptchaEmitter(
    private val verifier: SafetyNetCaptchaVerifyImpl,
    private val siteKey: String
) : SingleOnSubscribe<String> {

    @Suppress("DEPRECATION")
    override fun subscribe(emitter: SingleEmitter<String>) {
        val response = verifier.safetyNetClient.verifyWithRecaptcha(siteKey)
        response
            .addOnSuccessListener {
                val tokenResult = it.tokenResult
                // A successful response without a token still counts as a failure, so the Single
                // never emits null.
                if (tokenResult != null) {
                    emitter.onSuccess(tokenResult)
                } else {
                    IllegalArgumentException("tokenResult is null").also { exception ->
                        verifier.errorReporter.report(exception, null)
                        emitter.onError(exception)
                    }
                }
            }
            .addOnFailureListener { exception ->
                verifier.errorReporter.report(exception, null)
                emitter.onError(exception)
            }
    }
}
