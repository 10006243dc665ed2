/*
 * Contract for the period filter screen: the list of periods to show, a tap reported by list
 * position, and applying the filter.
 */
package ru.melrivel.app2.ui.screen.filter_period.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.period.DataFilterPeriod
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface FilterPeriodFragmentViewModel : BaseViewModel {

    val listData: MutableLiveData<List<DataFilterPeriod>>

    fun applyFilter()

    fun onItemClick(position: Int)
}
