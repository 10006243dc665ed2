/*
 * Gives the fragment a company size list to observe, a tap handler taking a row position, and a
 * way to apply the filter.
 */
package ru.melrivel.app2.ui.screen.company_size.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.filter.companysize.DataFilterCompanySize
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CompanySizeFragmentViewModel : BaseViewModel {
    val listData: MutableLiveData<List<DataFilterCompanySize>>
    fun onItemClick(position: Int)
    fun applyFilter()
}
