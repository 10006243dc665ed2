/*
 * Keeps the search filter screen in step with a shared FilterHandler: the handler's filter is
 * mirrored into filterData, and each user edit is forwarded back to the handler. Salary limits are
 * loaded once at construction and published with a "not selected" entry at the front. A location
 * detected by the base class is converted to the search location model, pushed into the handler
 * and applied, and only then announced to the UI. The find-job click runs a chain: load the user
 * id, then the token if an id exists, stamp the filter, and save a copy to search history.
 */
package ru.melrivel.app2.ui.screen.search_filter.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.DataSalaryDictionary
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.search.DataSearchLocation as SearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.utils.Sha1Encoder
import ru.melrivel.app2.domain.enums.NavType
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.detectlocation.BaseDetectLocationViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.navigation.NavigationHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.searchhistory.SearchHistoryUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase

class SearchFilterFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase,
    private val authStorageUseCase: AuthStorageUseCase,
    private val searchHistoryUseCase: SearchHistoryUseCase,
    private val navHandler: NavigationHandler,
    private val abTestingManager: ABTestingManager,
    getLocationScenario: GetLocationScenario,
    rxLocationRequest: RxLocationRequest
) : BaseDetectLocationViewModelImpl(
    getLocationScenario,
    rxLocationRequest
), SearchFilterFragmentViewModel {

    /**
     * Written only by filterObserver, so it always holds whatever object the handler last emitted,
     * not a copy of it.
     */
    override val filterData: MutableLiveData<DataFilter> by lazy {
        MutableLiveData<DataFilter>()
    }

    override val salaryLimits: MutableLiveData<List<DataSalaryDictionary>> by lazy {
        MutableLiveData<List<DataSalaryDictionary>>()
    }

    override val isMetroVisible: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Read once when the view model is built; later changes in the manager are not seen by this
     * instance.
     */
    override val isWithoutShiftRelocation: Boolean =
        abTestingManager.isWithoutShiftRelocationTarget

    override val onLocationDetected: SingleLiveEvent<DataSearchLocation> =
        SingleLiveEvent()


    override val forceUpdateLocationOnDetect: Boolean = true

    private val filterObserver: Observer<DataFilter> by lazy {
        Observer { filter ->
            filterData.value = filter
        }
    }

    /**
     * Copies each field into the search package's location type that the handler accepts. The UI
     * event fires last, so observers of onLocationDetected see a filter that has already been
     * applied.
     */
    private val detectLocationObserver = Observer<DataSearchLocation> { location ->
        filterHandler.onSearchLocationChanged(with(location) { SearchLocation(geopoint, type, name, shortName, regionId, subwayStationId, maxDistance, hasSubway) })
        applyFilter()
        onLocationDetected.value = location
    }

    init {
        // Starts the salary request before the observers are attached; its result arrives later on
        // the main thread.
        getSalaryLimits_2()

        // observeForever is not tied to any lifecycle, so the two removeObserver calls in
        // onCleared must stay paired with these lines, or the handler and location data keep this
        // view model alive.
        filterHandler.filterData.observeForever(filterObserver)
        dataLocationLiveData.observeForever(detectLocationObserver)
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    override fun resetFilter() {
        filterHandler.resetFilter()
    }

    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        dataLocationLiveData.removeObserver(detectLocationObserver)
    }

    /**
     * Получение списка допустимых уровней зарплат
     */
    override fun getSalaryLimits_2() {
        // Disposed with compositeDisposable. On error the trace is only printed and salaryLimits
        // is never set, so the picker stays empty.
        compositeDisposable += dictionaryUseCase.getSalaryLimits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = { response ->
                    mutableListOf<DataSalaryDictionary>().apply {
                        addAll(response.response.orEmpty().map { DataSalaryDictionary(it.limitDigit, it.limitString) })
                        // A placeholder with value -1 goes at index 0. For example, a response of
                        // [a, b] becomes [(-1, "не выбрано"), a, b], and a null response yields
                        // only the placeholder.
                        add(0, DataSalaryDictionary(-1, "не выбрано"))
                    }.also {
                        salaryLimits.value = it
                    }
                }
            )
    }

    override fun onVacancyNameChanged(vacancyName: String?) {
        filterHandler.onVacancyNameChanged(vacancyName)
    }

    override fun onCityChanged(regions: List<DataDictionaryRegion>) {

    }


    /**
     * The given stations are ignored; any change only clears the metro station held by the
     * handler.
     */
    override fun onMetroChanged(stations: List<DataMetroStation>) {
        filterHandler.resetMetroStation()
    }

    override fun onSalaryChanged(salary: Int?) {
        filterHandler.onSalaryChanged(salary)
    }

    override fun onHideHrAgencyChanged(isHideHrAgency: Boolean) {
        filterHandler.onHideHrAgencyChanged(isHideHrAgency)
    }

    override fun onHideNoPhoneSpecifiedChanged(isHideNoPhoneSpecified: Boolean) {
        filterHandler.onHideNoPhoneSpecifiedChanged(isHideNoPhoneSpecified)
    }

    override fun onHideNoSalarySpecifiedChanged(isHideNoSalarySpecified: Boolean) {
        filterHandler.onHideNoSalarySpecifiedChanged(isHideNoSalarySpecified)
    }

    override fun onHideRelocationChanged(isHideRelocation: Boolean) {
        filterHandler.onHideRelocationChanged(isHideRelocation)
    }

    override fun onShowSwitchChanged(isShowSwitch: Boolean) {
        filterHandler.onShowSwitchChanged(isShowSwitch)
    }

    override fun navEvent(@NavType navType: Int) {
        navHandler.navEvent(navType)
    }

    override fun onFindJobClick() {
        getUserId()
    }

    /**
     * The id is written straight into the handler's current filter object; if that filter is null,
     * the safe call skips the write. With an id, the chain goes on to getToken; without one, it
     * saves history directly. On error the chain stops and nothing is saved.
     */
    fun getUserId(){
        isLoading().value = true
        compositeDisposable += authStorageUseCase.loadUserId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                },
                onSuccess = { data ->
                    isLoading().value = false
                    filterHandler.filterData.value?.user_Id = data.orElse(null)
                    if(data.isPresent)
                        getToken()
                    else
                        addHisotry()
                }
            )

    }



    /**
     * A single millisecond timestamp is both hashed with the token and stored in the filter's time
     * field, so the two always match. If no token is stored, the filter keeps its earlier
     * accessToken and time, and history is still saved.
     */
    fun getToken() {
        isLoading().value = true
        compositeDisposable += authStorageUseCase.loadApiV3Token()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                },
                onSuccess = { hash ->
                    val dataToken = hash.orElse(null)
                    isLoading().value = false
                    val timestamp = System.currentTimeMillis()
                    if (dataToken != null) {
                        val hashToken = Sha1Encoder.encode(dataToken.accessToken, dataToken.signature, timestamp)
                        filterHandler.filterData.value?.accessToken = hashToken
                        filterHandler.filterData.value?.time = timestamp
                    }

                    addHisotry()
                }
            )
    }

    override fun checkLocation(locationName: String) {
        // The name is not examined; every call hides the metro option.
        isMetroVisible.value = false
    }

    @Deprecated("Shouldn't be used for validation")
    override fun checkSelectLocation(locationName: String):Boolean {
        // Returns true for every input.
        return true
    }

    override fun onCheckCityField(cityName: String) {
    }

    override fun onSearchDistanceChanged(distance: Int) {
        // filterData holds the handler's own object, so setting maxDistance changes the handler's
        // location in place before it is pushed. With no location yet, a default SearchLocation
        // carries the distance.
        val location = filterData.value?.location ?: SearchLocation()
        location.maxDistance = distance

        filterHandler.onSearchLocationChanged(location)
        filterHandler.applyFilter()
    }

    private fun addHisotry() {
        // The copy keeps later edits to the live filter out of the saved entry; the !! throws if
        // the handler has no filter value.
        searchHistoryUseCase.save(filterHandler.filterData.value!!.copy())
    }

    override fun sendAnalyticsChangeRadius(tag: String, radius: Int) {
        // Sends the radius as the only parameter under the caller's tag, with a fixed event name.
        abTestAnalyticsManager.logEvent(
            tag,
            "CHOOSE-LOCATION-FORM_CLICK_RADIUS", mapOf(
                "radius" to radius
            )
        )
    }
}
