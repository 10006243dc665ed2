package ru.melrivel.app2.shared.socialauth.mailru

import android.content.Intent
import api.ApiProvider
import delegate.SocialLoginDelegate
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
    internal val repository: ApiProvider
) : SocialLoginDelegate<MailruLoginResult>() {

    private val disposables = CompositeDisposable()

    init {
        disposables.add(
            viewModel.events()
                .firstElement()
                .flatMap(::onMailMessageReceive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = ::dispatchSuccess,
                    onError = ::dispatchError,
                    onComplete = ::dispatchCancel
                )
        )
    }

    private fun onMailMessageReceive(message: MailMessage): Maybe<MailruLoginResult> {
        return MaybeCreate(MailruMessageSubscriber(message, this))
    }

    override fun attachActivity(activity: SocialAuthActivity) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun clear() {
        disposables.clear()
    }
}
