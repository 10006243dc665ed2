package ru.melrivel.app2.shared.ratingui.ui.rateus

import androidx.lifecycle.LiveData
import app.viewmodel5.ClickEventsHolder
import rating.RateUsAnalytics
import ru.melrivel.app2.shared.repository.rateus.RateUsRepository
import rating.RateUsRouter
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.core.vm.CompositeDisposableViewModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Source tags every analytics event sent from this screen.
 */
internal class RateUsDialogFragmentViewModelImpl(
    private val source: String,
    private val repository: RateUsRepository,
    private val router: RateUsRouter,
    private val analytics: RateUsAnalytics
) : CompositeDisposableViewModel(), ClickEventsHolder {

    private val dismissEvent = SingleLiveEvent<Unit>()

    override val liveState: LiveData<Unit>
        get() = dismissEvent

    private val storeEvent = SingleLiveEvent<Unit>()

    override val events: SingleLiveEvent<Unit>
        get() = storeEvent

    /**
     * Page show is logged once per view model, so it is not repeated when the view is recreated.
     */
    init {
        analytics.sendEvent(source, "RATEME-STORE_SHOW_PAGE", null)
    }

    override fun onBackPressed() {
        analytics.sendEvent(source, "RATEME-STORE_CLICK_DISMISS", null)
        dismissEvent.post(Unit)
        router.navigator.close()
    }

    /**
     * Same steps as onBackPressed: both count as a dismiss in analytics.
     */
    override fun refresh() {
        analytics.sendEvent(source, "RATEME-STORE_CLICK_DISMISS", null)
        dismissEvent.post(Unit)
        router.navigator.close()
    }

    override fun onRateClick() {
        analytics.sendEvent(source, "RATEME-STORE_CLICK_STORE", null)
        storeEvent.post(Unit)
        // The rating is saved off the main thread; the store event has already been posted and
        // does not wait for it.
        ioJob {
            repository.dataSource.rate()
        }
    }
}
