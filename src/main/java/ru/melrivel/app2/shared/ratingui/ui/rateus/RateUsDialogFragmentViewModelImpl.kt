package ru.melrivel.app2.shared.ratingui.ui.rateus

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.ratingui.domain.usecase.SendRatingAnalyticUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetWasRatedUseCase
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.core.vm.CompositeDisposableViewModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

internal class RateUsDialogFragmentViewModelImpl(
    private val source: String,
    private val repository: SetWasRatedUseCase,
    private val analytics: SendRatingAnalyticUseCase
) : CompositeDisposableViewModel(), RateUsDialogFragmentViewModel {

    private val dismissEvent = SingleLiveEvent<Unit>()

    override fun getClose(): LiveData<Unit> =
        dismissEvent

    private val storeEvent = SingleLiveEvent<Unit>()

    override fun getRate(): SingleLiveEvent<Unit> =
        storeEvent

    init {
        // The page show is logged once per view model instance, so a configuration change that
        // keeps the view model does not log it again.
        analytics(source, "RATEME-STORE_SHOW_PAGE", null)
    }

    override fun onLaterClick() {
        analytics(source, "RATEME-STORE_CLICK_DISMISS", null)
        // postValue hands the value to the main thread, so this works from any thread.
        dismissEvent.postValue(Unit)
    }

    /**
     * Same steps as onLaterClick: both count as a dismiss in analytics.
     */
    override fun onCloseClick() {
        analytics(source, "RATEME-STORE_CLICK_DISMISS", null)
        dismissEvent.postValue(Unit)
    }

    override fun onRateClick() {
        analytics(source, "RATEME-STORE_CLICK_STORE", null)
        storeEvent.postValue(Unit)
        // Marking the app as rated runs off the main thread after the store event is posted, so
        // opening the market does not wait for it.
        ioJob {
            repository()
        }
    }
}
