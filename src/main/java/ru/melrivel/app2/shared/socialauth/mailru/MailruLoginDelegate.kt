/*
 * Turns the first MailMessage from MailAuthViewModel into a single login outcome. Success loads
 * the user and reports onSuccess, Error reports onError, and Close reports onCanceled, as does an
 * events stream that ends with no message. The subscription starts in the constructor and lasts
 * until release.
 */
package ru.melrivel.app2.shared.socialauth.mailru

import android.content.Intent
import ru.melrivel.app2.shared.repository.mailru.MailRuRepository
import delegates.SocialLoginDelegate
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivity
import source.MailAuthViewModel
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage

class MailruLoginDelegate(
    viewModel: MailAuthViewModel,
    internal val repository: MailRuRepository
) : SocialLoginDelegate<MailruLoginResult>() {

    private val disposables = CompositeDisposable()

    /**
     * firstElement ignores every later message, so one delegate produces only one outcome.
     */
    init {
        disposables.add(
            viewModel.events()
                .firstElement()
                .flatMap(::onMailMessageReceive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { onSuccess(it) },
                    onError = { onError(it) },
                    onComplete = { onCanceled() }
                )
        )
    }

    private fun onMailMessageReceive(message: MailMessage): Maybe<MailruLoginResult> {
        return MaybeCreate(MailruMessageSubscriber(message, this))
    }

    override fun startLogin(activity: SocialAuthActivity) {
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * clear disposes the subscription, so no outcome is reported after release.
     */
    override fun release() {
        disposables.clear()
    }
}
