/*
 * Sets what the specialization fragment needs from its view model: an observable list, click
 * handling by position, and applying the filter.
 */
package ru.melrivel.app2.ui.screen.specialization.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.specializations.DataFilterSpecialization
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface SpecializationFragmentViewModel : BaseViewModel {

    fun getListData(): MutableLiveData<List<DataFilterSpecialization>>

    fun onItemClick(position: Int)

    fun applyFilter()
}
