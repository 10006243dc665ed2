package ru.melrivel.app2.features.search.presentation.quickfilter.navigation

import androidx.lifecycle.LiveData
import app.filter3.Status2
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Navigation of the quick filter row: the full filter button and the chips.
 */
interface QuickFilterNavigationViewModel : BaseViewModel {

    /** Fires when the full filter screen should open. */
    val showFilter: LiveData<Unit>

    /** Fires when the city chip asks for the region suggest screen. */
    val showRegionSuggest: LiveData<Unit>

    /** Fires when the near chip asks for the radius screen. */
    val showRadius: LiveData<Unit>

    /** Fires when a chip changed the filter and the results should be shown. */
    val showSearchResult: LiveData<Unit>

    fun onFilterClick()

    /** The chip is named by its status: Withdrawn city, Rejected near, Scheduled remote, Idle agency. */
    fun onQuickFilterClick(status: Status2)
}
