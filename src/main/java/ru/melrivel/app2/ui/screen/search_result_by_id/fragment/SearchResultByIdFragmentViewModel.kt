/*
 * Declares the LiveData streams this view model exposes: paged list items, a Unit authorize
 * signal, an Int for showVacancy, and an empty-view flag.
 */
package ru.melrivel.app2.ui.screen.search_result_by_id.fragment

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SearchResultByIdFragmentViewModel : BaseViewModel {
    val items: LiveData<PagedList<BaseListItem>>
    val authorize: LiveData<Unit>
    val showVacancy: LiveData<Int>
    val showEmptyView: LiveData<Boolean>
}
