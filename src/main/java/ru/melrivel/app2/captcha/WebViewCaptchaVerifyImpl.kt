/*
 * CaptchaVerify that runs the WebView captcha through the Activity Result API and exposes the
 * outcome as a Single. The constructor registers a launcher whose callback pushes each
 * CaptchaResult into a PublishSubject. verifyWithRecaptcha launches the activity and then waits
 * for the next value from that subject, turning an Error into a reported CaptchaVerifyException.
 */
package ru.melrivel.app2.captcha

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import ru.melrivel.app2.features.auth.domain.captcha.CaptchaVerify
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import app.crashreport.ErrorReporter

internal class WebViewCaptchaVerifyImpl(
    resultCaller: ActivityResultCaller,
    private val errorReporter: ErrorReporter
) : CaptchaVerify {

    private val launcher: ActivityResultLauncher<String>
    private val resultSubject = PublishSubject.create<CaptchaResult>()

    /**
     * registerForActivityResult must be called before a lifecycle-owning caller reaches STARTED,
     * so this object has to be created during the caller's setup.
     */
    init {
        launcher = resultCaller.registerForActivityResult(
            WebViewCaptchaContract(),
            { result -> resultSubject.onNext(result) }
        )
    }

    override fun verifyWithRecaptcha(siteKey: String): Single<String> {
        // launch only starts the activity, and firstOrError then takes the next result the subject
        // receives after it subscribes.
        return Completable.fromAction { launcher.launch(siteKey) }
            .andThen(resultSubject.firstOrError())
            .map { result ->
                when (result) {
                    is CaptchaResult.Error -> {
                        // Only the message is carried over. Throwing inside map turns the reported
                        // exception into the Single's error.
                        val exception = CaptchaVerifyException(result.exception.message)
                        errorReporter.report(exception, null)
                        throw exception
                    }
                    is CaptchaResult.Success -> result.token
                }
            }
    }
}
