/*
 * Keeps the period options in step with the FilterHandler's current filter and reports taps to it.
 * Selection lives in the isSelected flags of the items in the companion's dummyData, so that state
 * is shared by every instance.
 */
package ru.melrivel.app2.ui.screen.filter_period.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.period.DataFilterPeriod
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler

class FilterPeriodFragmentViewModelImpl(
    private val filterHandler: FilterHandler
) : BaseViewModelImpl(), FilterPeriodFragmentViewModel {

    companion object {
        val dummyData: List<DataFilterPeriod> = mutableListOf(
            DataFilterPeriod(0, App.appContext.getString(R.string.for_all_time)),
            DataFilterPeriod(7, App.appContext.getString(R.string.for_a_week)),
            DataFilterPeriod(1, App.appContext.getString(R.string.for_a_day))
        )
    }

    override val listData: MutableLiveData<List<DataFilterPeriod>> by lazy {
        MutableLiveData<List<DataFilterPeriod>>()
    }

    private val filterObserver: Observer<DataFilter> by lazy {
        Observer<DataFilter> { x ->
            dataFilter = x
            initFilterParams()
        }
    }

    private var dataFilter: DataFilter? = null

    private var filterPeriod: List<DataFilterPeriod>? = null

    init {
        // observeForever can call filterObserver at once with a stored value. filterPeriod is
        // still null then, so initFilterParams returns early and the call below does the marking.
        filterHandler.filterData.observeForever(filterObserver)
        listData.value = dummyData
        filterPeriod = dummyData
        initFilterParams()
    }

    override fun onItemClick(position: Int) {
        filterPeriod?.forEach { it.isSelected = false }
        // Every item was just cleared, so the right side is true and the tapped item always ends
        // up selected. A position outside the three items throws.
        filterPeriod?.get(position)?.isSelected = filterPeriod?.get(position)?.isSelected == false
        filterPeriod?.find { it.isSelected }?.let {
            filterHandler.onFilterPeriodChanged(it)
        }
        applyFilter()
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    fun initFilterParams() {
        if (dataFilter == null || filterPeriod == null) return
        filterPeriod?.run {
            if (isNotEmpty()) {
                forEach {
                    // For example, a filter period with id 7 selects only the week entry, and a
                    // filter with no period selects nothing.
                    it.isSelected = dataFilter?.dataFilterPeriod?.id == it.id
                }
            }
            listData.value = this
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal, the handler's LiveData would keep referencing this view model
        // after it is cleared.
        filterHandler.filterData.removeObserver(filterObserver)
    }
}
