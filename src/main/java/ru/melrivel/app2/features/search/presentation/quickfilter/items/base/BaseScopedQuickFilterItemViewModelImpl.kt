package ru.melrivel.app2.features.search.presentation.quickfilter.items.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import app.analytics.AnalyticsTracker
import app.filter.base.SearchFilterUpdater
import filteritems.QuickFilterItemViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

/**
 * Base of the quick filter chips: the chip reads its value through the subscribe use case and
 * writes it through the updater; clicks are reported to analytics on the search screen.
 */
abstract class BaseScopedQuickFilterItemViewModelImpl<T>(
    protected val subscribeSearchFilterUseCase: BaseSubscribeSearchFilterUseCase<T>,
    protected val searchFilterUpdater: SearchFilterUpdater<T>
) : ViewModel(), QuickFilterItemViewModel<T>, KoinComponent {

    private val analyticsTracker: AnalyticsTracker by inject()

    private val disposables = CompositeDisposable()

    private val filterValue = MutableLiveData<T>()

    override val itemsLiveData: LiveData<T> get() = filterValue

    init {
        // The chip shows the value of the search filter being edited.
        disposables += subscribeSearchFilterUseCase(false).subscribe(
            { filterValue.postValue(it) },
            { it.printStackTrace() }
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    // the quick filter row sits on the main search screen
    fun getScreenName(): String = SCREEN_NAME

    fun trackEvent(screenName: String, eventName: String, params: Map<String, Any>) {
        analyticsTracker.logEvent(screenName, eventName, params)
    }

    private companion object {
        const val SCREEN_NAME = "MAIN-SCREEN"
    }
}
