/*
 * Contract between the sort-by screen and its view model: the fragment observes listData and
 * reports taps by row position.
 */
package ru.melrivel.app2.ui.screen.filter_sort_by.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.sortby.DataFilterSortBy
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface FilterSortByFragmentViewModel : BaseViewModel {
    val listData: MutableLiveData<List<DataFilterSortBy>>

    fun onItemClick(position: Int)

    fun applyFilter()
}
