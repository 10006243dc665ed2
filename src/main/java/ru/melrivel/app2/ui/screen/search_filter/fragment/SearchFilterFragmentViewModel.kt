/*
 * Declares what the search filter screen needs from its view model, on top of the base
 * location-detecting contract. State reaches the screen through LiveData fields, and each user
 * edit comes back through a matching callback.
 */
package ru.melrivel.app2.ui.screen.search_filter.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.DataSalaryDictionary
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.domain.enums.NavType
import ru.melrivel.app2.shared.core.vm.detectlocation.BaseDetectLocationViewModel

interface SearchFilterFragmentViewModel : BaseDetectLocationViewModel {

    val onLocationDetected: LiveData<DataSearchLocation>

    /**
     * This is MutableLiveData, so the screen can write the filter as well as observe it.
     */
    val filterData: MutableLiveData<DataFilter>
    val salaryLimits: MutableLiveData<List<DataSalaryDictionary>>
    /**
     * This is a plain Boolean rather than LiveData, so its value is read when needed and not
     * observed.
     */
    val isWithoutShiftRelocation: Boolean
    val isMetroVisible: MutableLiveData<Boolean>

    fun onCityChanged(regions: List<DataDictionaryRegion>)
    fun onFindJobClick()
    fun resetFilter()
    fun onVacancyNameChanged(vacancyName: String?)
    fun onMetroChanged(metroStations: List<DataMetroStation>)
    fun onSearchDistanceChanged(distance: Int)
    fun onCheckCityField(cityName: String)
    fun onHideNoPhoneSpecifiedChanged(isHideNoPhoneSpecified: Boolean)
    fun onHideHrAgencyChanged(isHideHrAgency: Boolean)

    /**
     * Callers get a deprecation warning, but implementations must still override this method while
     * it stays in the interface.
     */
    @Deprecated("Was hidden from API v4")
    fun onHideNoSalarySpecifiedChanged(isHideNoSalarySpecified: Boolean)
    fun checkLocation(locationName: String)
    fun onShowSwitchChanged(isShowSwitch: Boolean)
    fun onHideRelocationChanged(isHideRelocation: Boolean)
    fun getSalaryLimits_2()
    /**
     * This is the only method here that returns a value. All the others return Unit.
     */
    fun checkSelectLocation(locationName: String): Boolean
    fun onSalaryChanged(salary: Int?)
    fun sendAnalyticsChangeRadius(tag: String, radius: Int)

    fun applyFilter()
    /**
     * Takes an integer limited to the constants that the NavType annotation allows.
     */
    fun navEvent(@NavType navType: Int)
}
