/*
 * Declares the view-model contract the work-experience fragment binds to: an observable, writable
 * option list, plus actions for a click by position and for applying the filter.
 */
package ru.melrivel.app2.ui.screen.work_experience.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface WorkExperienceFragmentViewModel : BaseViewModel{
    val listData: MutableLiveData<List<DataFilterWorkExperience>>
    fun onItemClick(position: Int)
    fun applyFilter()
}
