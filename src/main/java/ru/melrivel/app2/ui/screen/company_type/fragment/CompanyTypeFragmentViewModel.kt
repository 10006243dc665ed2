/*
 * Contract for the company-type screen's view model: observable filter options, item clicks by
 * position, and a call to apply the filter.
 */
package ru.melrivel.app2.ui.screen.company_type.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.typecompany.DataFilterTypeCompany
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CompanyTypeFragmentViewModel : BaseViewModel {
    fun getListData(): MutableLiveData<List<DataFilterTypeCompany>>

    fun onItemClick(position: Int)

    fun applyFilter()
}
