/*
 * Contract the fragment depends on: observable schedule entries, item clicks by list position, and
 * a filter action.
 */
package ru.melrivel.app2.ui.screen.work_schedule.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.workschedule.DataFilterWorkSchedule
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface WorkScheduleFragmentViewModel : BaseViewModel {
    fun getListData(): MutableLiveData<List<DataFilterWorkSchedule>>
    fun onItemClick(position: Int)
    fun applyFilter()
}
