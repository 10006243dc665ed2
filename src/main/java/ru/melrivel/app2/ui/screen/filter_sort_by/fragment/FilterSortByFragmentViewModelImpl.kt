/*
 * Keeps the sort-by options in step with a shared FilterHandler. Each filter emission marks the
 * option whose id matches the current sort, and a tap sends the chosen option back to the handler
 * and applies the filter.
 */
package ru.melrivel.app2.ui.screen.filter_sort_by.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.sortby.DataFilterSortBy
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler

class FilterSortByFragmentViewModelImpl(private val filterHandler: FilterHandler) :
    BaseViewModelImpl(), FilterSortByFragmentViewModel {
    private var dataFilter: DataFilter? = null

    private val filterObserver: Observer<DataFilter> by lazy {
        Observer<DataFilter> {
            dataFilter = it
            initFilterParams()
        }
    }

    override val listData: MutableLiveData<List<DataFilterSortBy>> by lazy {
        MutableLiveData<List<DataFilterSortBy>>()
    }

    private var filterSortBy: List<DataFilterSortBy>? = null

    /**
     * These items live in the companion, so every view model instance mutates the same objects.
     */
    companion object {
        //TODO(Заменить dummy данные)
        val dummyData = mutableListOf(
            DataFilterSortBy(0, App.appContext.getString(R.string.by_relevance)),
            DataFilterSortBy(1, App.appContext.getString(R.string.by_salary)),
            DataFilterSortBy(2, App.appContext.getString(R.string.by_date))
        )
    }

    init {
        // observeForever has no lifecycle owner, so only the removal in onCleared stops the
        // callbacks.
        filterHandler.filterData.observeForever(filterObserver)

        listData.value = dummyData
        filterSortBy = dummyData
        // An already-held filter value is delivered while filterSortBy is still null, so the
        // params are applied again here.
        initFilterParams()
    }

    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
    }

    override fun onItemClick(position: Int) {
        filterSortBy?.forEach { it.isSelected = false }
        // All items were just cleared, so this always yields true and the tapped item becomes the
        // only selection.
        filterSortBy?.get(position)?.isSelected =
            filterSortBy?.get(position)?.isSelected == false
        filterSortBy?.firstOrNull { item -> item.isSelected }?.let { filterHandler.onSortByChanged(it) }

        applyFilter()
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    internal fun initFilterParams() {
        // Until the first filter arrives, nothing is marked. For example, a filter sort id of 2
        // selects only the by-date option, and a filter with no sort selects none.
        if (dataFilter != null) {
            filterSortBy?.let {
                if (it.isNotEmpty()) {
                    filterSortBy?.forEach { item ->
                        item.isSelected = dataFilter?.dataFilterSortBy?.id == item.id
                    }
                }
                listData.value = filterSortBy
            }
        }
    }
}
