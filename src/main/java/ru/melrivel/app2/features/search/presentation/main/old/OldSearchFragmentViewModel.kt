/*
 * Declares the contract between the old search fragment and its ViewModel: the fragment observes
 * the LiveData properties and reports user actions through the methods. Several properties are
 * typed as nullable LiveData, so an implementation may leave them absent. Observers must allow for
 * that, and also for null values, because most of the streams carry nullable payloads as well.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.Pair
import kotlin.Unit

import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.DataPopularProfession
import ru.melrivel.app2.components.models.DataPopularWorkAreas
import ru.melrivel.app2.components.models.DataSalaryDictionary
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface OldSearchFragmentViewModel : BaseViewModel {
    val searchProfessions: LiveData<List<String>?>
    val searchContent: LiveData<SearchContent>?

    val showAuth: LiveData<Int?>?
    val showCreateResume: LiveData<Unit?>
    val updateVacancy: LiveData<Int?>?
    val salaryLimits: LiveData<List<DataSalaryDictionary>?>?
    val showSearch: LiveData<Boolean?>
    /**
     * Pairs an Int with a List<Int> in a single emission, so both values always reach the observer
     * together.
     */
    val showVacancy: LiveData<Pair<Int, List<Int>>?>?
    val userLocationData: LiveData<DataSearchLocation?>
    val lastSearchLocaionNotFoundData: LiveData<Unit?>
    val filterData: LiveData<DataFilter?>?
    val popularProfessions: LiveData<List<DataPopularProfession>?>?
    val popularWorkAreas: LiveData<List<DataPopularWorkAreas>?>?
    val navEventData: LiveData<Int?>
    val searchContentLoading: LiveData<Boolean?>?
    val searchHistoryProfession: LiveData<String?>
    val searchLocationChanged: LiveData<DataSearchLocation?>
    fun isExtendedVacancySnippet(): Boolean
    fun getSalaryLimits_2()
    fun applyFilter()
    fun detectUserLocation()
    fun initDefaultLocation()
    fun onSearchDistanceChanged(radius: Int)
    fun sendAnalyticsChangeRadius(screenTag: String, radius: Int)
    fun onLocationChanged(location: DataSearchLocation?)
    fun onVacancyClick(vac: DataVacancy)
    fun onVacancyFavoriteClick(vac: DataVacancy)
    fun onSalaryChanged(salaryPay: Int?)
    fun onVacancyNameChanged(vacancyName: String)
    fun onCreateResumeClick()
    fun onCityChanged(regions: List<DataDictionaryRegion>)
    fun onMetroChanged(metro: List<DataMetroStation>)
    fun onFilterHistoryItemClick(filter: DataFilter?)
    fun onPopularWorkClick(area: DataPopularWorkAreas)
    fun onPopularProfessionClick(item: DataPopularProfession)
    /**
     * Returned as LiveData rather than Boolean, so callers must observe it instead of reading a
     * value once.
     */
    fun isMetroVisible(): LiveData<Boolean?>
    fun onReceiveOkResult(requestCode: Int)
    fun onResetNavEventData()
    /**
     * Unlike the other getters, this one hands out MutableLiveData, so callers are able to post
     * values into it.
     */
    fun isHaveResume(): MutableLiveData<Boolean?>
    fun onShowMoreVacanciesClick()
    fun onFindJobClick()
    fun isWithoutShiftRelocation(): Boolean
    fun resetCurrentNavigation()
}
