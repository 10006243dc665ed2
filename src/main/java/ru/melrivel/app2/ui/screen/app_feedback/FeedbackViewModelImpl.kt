/*
 * Sends feedback text as a rating request and reports progress and success through LiveData the
 * fragment observes.
 */
package ru.melrivel.app2.ui.screen.app_feedback

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.ui.dialogs.RateMeHelper
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.rateus.RateUsUseCase

class FeedbackViewModelImpl(
    private val rateUsUseCase: RateUsUseCase
) : BaseViewModelImpl(), FeedbackViewModel {

    override val isDone: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()

    override fun sendFeedback(text: String) {
        compositeDisposable += rateUsUseCase.sendRating(RateMeHelper.prepareRequestBody(text, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading().value = true }
            .doFinally { isLoading().value = false }
            .subscribeBy(
                onSuccess = {
                    isDone.value = true
                    analyticsManager.logSimpleEvent("send_feedbackWindow")
                }, onError = {
                    it.printStackTrace()
                })
    }
}
