package ru.melrivel.app2.features.search.presentation.quickfilter.navigation

import app.filter3.Status2
import lz.QuickFilter
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.search.UpdateMainSearchScreenUseCase

/**
 * The chips change the filter through their own view models; this one only decides where the
 * click leads. A chip that toggles in place (remote work, agencies) applies the filter and asks
 * the main search screen to reload before the results open.
 *
 * @param screenName the analytics screen the quick filter row sits on.
 */
class QuickFilterNavigationViewModelImpl(
    private val screenName: String,
    private val applyFilterUseCase: ApplyFilterUseCase,
    private val updateMainSearchScreenUseCase: UpdateMainSearchScreenUseCase
) : BaseViewModelImpl(), QuickFilterNavigationViewModel {

    override val showFilter = SingleLiveEvent<Unit>()

    override val showRegionSuggest = SingleLiveEvent<Unit>()

    override val showRadius = SingleLiveEvent<Unit>()

    override val showSearchResult = SingleLiveEvent<Unit>()

    override fun onFilterClick() {
        trackEvent("QUICK-FILTER_CLICK_FILTER", screenName, emptyMap())
        showFilter.value = Unit
    }

    override fun onQuickFilterClick(status: Status2) {
        val filter = when (status) {
            is Status2.City -> QuickFilter.City
            is Status2.Address -> QuickFilter.Near
            is Status2.RemoteWork -> QuickFilter.Remote
            is Status2.NoAgencies -> QuickFilter.Agency
            else -> return
        }
        trackEvent("QUICK-FILTER_CLICK_" + filter.name.uppercase(), screenName, emptyMap())
        when (filter) {
            QuickFilter.City -> showRegionSuggest.value = Unit
            QuickFilter.Near -> showRadius.value = Unit
            QuickFilter.Remote, QuickFilter.Agency -> {
                applyFilterUseCase()
                updateMainSearchScreenUseCase()
                showSearchResult.value = Unit
            }
        }
    }
}
