/*
 * Resolves one MailMessage into the Maybe that the delegate flatMaps. Success fetches user info
 * with the token and emits a MailruLoginResult built from it. Close completes the Maybe empty, and
 * Error fails it with SocialAuthException.
 */
package ru.melrivel.app2.shared.socialauth.mailru

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage
import ru.melrivel.app2.components.models.mailru.MailRuUser

internal class MailruMessageSubscriber(
    private val message: MailMessage,
    private val delegate: MailruLoginDelegate,
) : MaybeOnSubscribe<MailruLoginResult> {
    override fun subscribe(emitter: MaybeEmitter<MailruLoginResult>) {
        when (message) {
            is MailMessage.Success -> {
                // setDisposable ties the user-info request to this Maybe, so disposing the
                // delegate's subscription also cancels the request. tryOnError drops an error that
                // arrives after disposal rather than passing it to RxJava's global error handler.
                emitter.setDisposable(
                    delegate.repository
                        .loadUserInfo(message.token)
                        .map { MailruLoginResult(message.token, MailRuUser(it.email, it.name, it.lastName)) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onSuccess = emitter::onSuccess,
                            onError = emitter::tryOnError
                        )
                )
            }
            is MailMessage.Close -> emitter.onComplete()
            is MailMessage.Error -> emitter.onError(SocialAuthException("Mail.ru auth error"))
        }
    }
}
