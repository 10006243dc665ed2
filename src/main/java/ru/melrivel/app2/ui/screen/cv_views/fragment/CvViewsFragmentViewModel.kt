/*
 * Sets the contract the CV views screen uses. loadViews and showed both take a CV id, onItemClick
 * handles a tapped ItemRespond, and three LiveData streams publish the list, whether it is empty,
 * and an Int for company clicks.
 */
package ru.melrivel.app2.ui.screen.cv_views.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.cv.views.DataCvView
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.responds.item.ItemRespond

interface CvViewsFragmentViewModel : BaseViewModel {

    fun loadViews(cvId: Int)

    fun showed(cvId: Int)

    fun onItemClick(item: ItemRespond)

    val companyClick: LiveData<Int>

    val listData: LiveData<List<DataCvView>>

    val isListEmptyData: LiveData<Boolean>
}
