/*
 * Defines the contract between a fragment and its view model. State reaches the view as LiveData,
 * and hasPrivateCar is mutable so the view can write it directly. User actions reach the view
 * model as method calls.
 */
package ru.melrivel.app2.ui.screen.cvdriverlicense.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.cv.DataVehicleCategory
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditDriverLicenseFragmentViewModel : BaseViewModel {
    val vehicleCategories: LiveData<List<DataVehicleCategory>>
    val hasPrivateCar: MutableLiveData<Boolean>

    fun isUpdate(): LiveData<Boolean>
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)
    fun onItemClick(pos: Int)
    fun saveData()
}
