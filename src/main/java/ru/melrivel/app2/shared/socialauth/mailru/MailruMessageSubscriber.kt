package ru.melrivel.app2.shared.socialauth.mailru

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage

internal class MailruMessageSubscriber(
    private val message: MailMessage,
    private val delegate: MailruLoginDelegate,
) : MaybeOnSubscribe<MailruLoginResult> {
    override fun subscribe(emitter: MaybeEmitter<MailruLoginResult>) {
        when (message) {
            is MailMessage.TokenReceived -> {
                emitter.setDisposable(
                    delegate.repository.api
                        .getMailRuUser(message.token)
                        .map { MailruLoginResult(message.token, it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onSuccess = emitter::onSuccess,
                            onError = emitter::tryOnError
                        )
                )
            }
            is MailMessage.AuthCancelled -> emitter.onComplete()
            is MailMessage.AuthFailed -> emitter.onError(SocialAuthException("Mail.ru auth error"))
        }
    }
}
