/*
 * Defines the rating events a screen view model exposes and builds LiveData from the feedback use
 * cases. showedRateMsg writes false through the success use case once the thanks message has been
 * shown. Each subscribe method returns a new Lazy, so its stream is built only when that Lazy's
 * value is first read, not when the method is called.
 */
package ru.melrivel.app2.ui.screen.searchresultlist.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetSendFeedbackSuccessUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SubscribeOnCloseFeedbackUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SubscribeOnSuccessSendFeedbackUseCase

interface RatingFragmentViewModel {
    val onRatingClick: LiveData<Int>

    val onRatingSuccessRate: LiveData<Boolean>

    val onResetRating: LiveData<Boolean>

    val setSuccessFeedbackUseCase: SetSendFeedbackSuccessUseCase

    val subscribeOnCloseFeedbackUseCase: SubscribeOnCloseFeedbackUseCase

    val subscribeOnSuccessSendFeedbackUseCase: SubscribeOnSuccessSendFeedbackUseCase

    fun showedRateMsg() {
        setSuccessFeedbackUseCase.invoke(false)
    }

    // Errors from the feedback stream are mapped to false
    fun subscribeOnCloseFeedback(): Lazy<LiveData<Boolean>> = lazy {
        (
            subscribeOnCloseFeedbackUseCase.invoke()
                .toFlowable(BackpressureStrategy.LATEST)
                .onErrorReturn { false }
                .subscribeOn(Schedulers.io())
        ).toLiveData()
    }

    /**
     * Same pipeline as subscribeOnCloseFeedback, over the success-send stream. With LATEST, only
     * the newest value is kept if the observer lags. The upstream is subscribed on the io
     * scheduler, and toLiveData subscribes only while the LiveData has active observers.
     */
    fun subscribeSuccessRate(): Lazy<LiveData<Boolean>> = lazy {
        (
            subscribeOnSuccessSendFeedbackUseCase.invoke()
                .toFlowable(BackpressureStrategy.LATEST)
                .onErrorReturn { false }
                .subscribeOn(Schedulers.io())
        ).toLiveData()
    }
}
