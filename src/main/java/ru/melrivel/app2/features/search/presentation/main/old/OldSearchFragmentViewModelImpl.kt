/*
 * Backs the main search screen. It mirrors the shared filter, navigation and vacancy-state streams
 * into its own LiveData, builds one SearchContent from several independent loads, and turns screen
 * actions into filter changes, history saves, navigation events and analytics. When it is
 * constructed, it registers forever-observers on handler LiveData and starts the salary and
 * search-content loads; onCleared removes those same observers. Search content comes from three
 * RxJava streams: search history with preview vacancies, popular items for a region, and the
 * has-resume flag. All three write into one shared mutable SearchContent and re-emit it each time
 * a part finishes. Subjects let the screen re-run parts of that load, for example after a
 * successful authorization result.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import ru.melrivel.app2.R
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.DataPopularProfession
import ru.melrivel.app2.components.models.DataPopularWorkAreas
import ru.melrivel.app2.components.models.DataSalaryDictionary
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.model.v4.geocoder.ApiV4GeoCoderRequest
import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.model.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.components.network.model.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.features.search.domain.usecase.searchhistory.SubscribeOnNewSearchHistoryUseCase
import ru.melrivel.app2.features.search.ui.main.OldSearchFragment
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.navigation.NavigationHandler
import ru.melrivel.app2.shared.handlers.search.CurrentItemNavigationHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.searchhistory.SearchHistoryUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * Most work is delegated to the injected handlers and use cases. This class keeps only the
 * LiveData the screen reads and the Rx subscriptions held in compositeDisposable.
 */
internal class OldSearchFragmentViewModelImpl(
    internal val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase,
    private val geocoderUseCase: GeocoderUseCase,
    private val vacancyUseCase: VacancyUseCase,
    private val authManager: AuthManager,
    private val searchHistoryUseCase: SearchHistoryUseCase,
    private val otherStorageUseCase: OtherStorageUseCase,
    private val navHandler: NavigationHandler,
    private val profileUseCase: ProfileUseCase,
    private val currentNavigationHandler: CurrentItemNavigationHandler,
    private val abTestingManager: ABTestingManager,
    private val favoriteUseCase: FavoriteUseCase,
    private val vacanciesHandler: VacanciesHandler,
    private val getLocationScenario: GetLocationScenario,
    private val rxLocationRequest: RxLocationRequest,
    private val subscribeOnNewSearchHistoryUseCase: SubscribeOnNewSearchHistoryUseCase
) : BaseViewModelImpl(), OldSearchFragmentViewModel {

    /**
     * The three LOADING_* values only mark which part-load finished. The merged stream ignores
     * them, so they only need to be distinct.
     */
    companion object {
        private const val LOADING_HISTORY = 500
        private const val LOADING_POPULAR = 501
        private const val LOADING_HAS_RESUME = 502
        /**
         * Each network load has its own timeout. A timeout becomes an error that onErrorComplete
         * swallows, so that part of SearchContent keeps its previous value.
         */
        private const val SEARCH_CONTENT_LOADING_TIMEOUT_SECONDS = 5L
        /**
         * Page size of the preview vacancy request built from the newest search-history filter.
         */
        private const val COUNT_LIGHT_VACANCIES = 5

        /**
         * These request codes leave through showAuth and are matched again in onReceiveOkResult,
         * so both places must use the same values.
         */
        private const val AUTHORIZE_FOR_RESUME = 12
        private const val AUTHORIZE_FOR_FAVORITE = 13
        private const val POPULAR_PROFESSIONS_CONTAINER_ID = 4533
    }

    /**
     * Every emission delivers the same SearchContent instance, changed in place, not a new object.
     */
    override val searchContent by lazy { MutableLiveData<SearchContent>() }
    override val searchContentLoading by lazy { MutableLiveData<Boolean>() }
    override val updateVacancy by lazy { SingleLiveEvent<Int>() }
    override val showSearch by lazy { SingleLiveEvent<Boolean>() }
    override val showAuth by lazy { SingleLiveEvent<Int>() }
    override val showVacancy by lazy { SingleLiveEvent<Pair<Int, List<Int>>>() }
    override val showCreateResume by lazy { SingleLiveEvent<Unit>() }
    override val searchLocationChanged = SingleLiveEvent<DataSearchLocation>()

    override val filterData by lazy { MutableLiveData<DataFilter>() }
    override val navEventData by lazy { MutableLiveData<Int>() }
    override val userLocationData by lazy { SingleLiveEvent<DataSearchLocation>() }
    override val searchHistoryProfession by lazy { MutableLiveData<String>() }
    override val isHaveResume by lazy { MutableLiveData<Boolean>() }
    override val searchProfessions by lazy { MutableLiveData<List<String>>() }
    override val salaryLimits by lazy { MutableLiveData<List<DataSalaryDictionary>>() }
    override val popularProfessions by lazy { MutableLiveData<List<DataPopularProfession>>() }
    override val popularWorkAreas by lazy { MutableLiveData<List<DataPopularWorkAreas>>() }
    override val isMetroVisible by lazy { MutableLiveData<Boolean>() }
    /**
     * Forwards navigation events from the handler into navEventData, so the screen only has to
     * observe this view model.
     */
    private val filterApplyNavEventObserver by lazy { Observer<Int> { navEventData.postValue(it) } }
    override val lastSearchLocaionNotFoundData by lazy { SingleLiveEvent<Unit>() }
    /**
     * Both A/B flags are read once, at construction. Later changes in the manager are not picked
     * up.
     */
    override val isWithoutShiftRelocation: Boolean = abTestingManager.isWithoutShiftRelocationTarget()
    override val isExtendedVacancySnippet = abTestingManager.isExtendedVacancySnippet()

    private val filterObserver by lazy {
        Observer<DataFilter> {
            filterData.postValue(it)
        }
    }

    /**
     * Only the last element of the set is posted, so the set's iteration order decides which id
     * gets refreshed. An empty set makes last() throw.
     */
    private val vacancyWatchObserver by lazy {
        Observer<Set<Int>> {
            updateVacancy.postValue(it.toList().last())
        }
    }

    private val vacancyFavoriteObserver by lazy {
        Observer<SparseIntArray> {
            // The first entry's key is the vacancy id, and that id is posted. It throws if the
            // array is empty.
            val id = it.keyAt(0)
            updateVacancy.postValue(id)
        }
    }

    /**
     * Seeded with the current filter's region, or 3 when there is none. Being a BehaviorSubject,
     * it makes the popular-content load run as soon as it is subscribed, and again on each new
     * region pushed.
     */
    internal val regionBehaviourSubject: BehaviorSubject<Long> =
        BehaviorSubject.createDefault(filterHandler.getFilterData().value?.location?.regionId ?: 3L)

    /**
     * Each emission re-runs the preview vacancy load from the cached search history. The Boolean
     * value itself is ignored.
     */
    internal val lightVacanciesUpdateSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * The default false makes the has-resume load run once on subscription. loadHasResume ignores
     * the emitted value; only the fact of an emission matters.
     */
    private val hasResumeUpdateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * observeForever is needed because a view model has no lifecycle owner. Every observer added
     * here must be removed in onCleared, or the handlers keep this instance alive.
     */
    init {
        filterHandler.getFilterData().observeForever(filterObserver)
        navHandler.getNavEventData().observeForever(filterApplyNavEventObserver)
        vacanciesHandler.getShowedVacancysData().observeForever(vacancyWatchObserver)
        vacanciesHandler.getVacancyStateData().observeForever(vacancyFavoriteObserver)
        // Both loads run asynchronously, so this call order does not fix the order of their
        // results.
        loadSearchData()
        loadSearchContent()
    }

    private fun loadSearchData() {
        getSalaryLimits()
    }

    /**
     * Only this one SearchContent is created. All part-loads fill it, and the error path publishes
     * it as far as it got.
     */
    private fun loadSearchContent() {
        val searchContent = SearchContent()

        // doOnSubscribe runs once, so the loading flag goes true only for the first load. Later
        // reloads triggered by the subjects set it to false again but never back to true.
        compositeDisposable += subscribeSearchContentChanges(searchContent)
            .doOnSubscribe { searchContentLoading.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    searchContentLoading.value = false
                    this.searchContent.value = searchContent
                },
                onNext = {
                    searchContentLoading.value = false
                    this.searchContent.value = it
                }
            )
    }

    /**
     * Builds the three part-load streams, each mapping a trigger to a Completable load. Each part
     * is turned into a Single via toSingleDefault, so a swallowed failure still counts as done and
     * still causes an emission.
     */
    private fun subscribeSearchContentChanges(searchContent: SearchContent): Observable<SearchContent> {
        val loadSearchHistoryAndLightVacanciesObservable = subscribeSearchHistoryAndLightVacanciesMustUpdate(searchContent)
            .observeOn(Schedulers.io())
            .flatMapSingle {
                // The first history entry is the filter used. For example, history [A, B] searches
                // with A for 5 relevance-sorted items at offset 0. An empty history passes null,
                // which completes without a request.
                loadLightVacancies(searchContent, it.firstOrNull()).toSingleDefault(LOADING_HISTORY)
            }

        val loadPopularObservable = subscribeRegionChange()
            .flatMapSingle {
                // Runs once per region emitted by regionBehaviourSubject, loading popular items
                // for that region id.
                loadPopularContent(searchContent, it).toSingleDefault(LOADING_POPULAR)
            }

        val loadHasResumeObservable = subscribeHasResumeMustUpdate()
            .flatMapSingle {
                // Runs for each hasResumeUpdateSubject emission, including the initial default.
                loadHasResume(searchContent).toSingleDefault(LOADING_HAS_RESUME)
            }

        // Emits the shared content each time one of its parts has been loaded
        return Observable.create<SearchContent> { emitter ->
            val dataDisposable = Observable.merge(
                loadSearchHistoryAndLightVacanciesObservable,
                loadPopularObservable,
                loadHasResumeObservable
            ).subscribe({ emitter.onNext(searchContent) }, { emitter.onError(it) })
            // Disposing the outer subscription also disposes the merged inner one, stopping all
            // three part-loads together.
            emitter.setDisposable(dataDisposable)
        }
    }

    /**
     * Combines two triggers. Each new history list is emitted as is, and each
     * lightVacanciesUpdateSubject emission re-emits the last cached history, or an empty list when
     * none has loaded yet.
     */
    private fun subscribeSearchHistoryAndLightVacanciesMustUpdate(searchContent: SearchContent) =
        Observable.create<List<DataFilter>> { emitter ->
            val disposable = CompositeDisposable()
            disposable += subscribeSearchHistory(searchContent)
                .subscribe({ emitter.onNext(it) }, { emitter.onError(it) })
            disposable += lightVacanciesUpdateSubject
                .subscribe { emitter.onNext(searchContent.searchHistory ?: emptyList()) }
            emitter.setDisposable(disposable)
        }

    /**
     * Stores every history list into the shared content before the downstream load uses it. An
     * error is replaced by one empty list, after which the stream completes and no further history
     * arrives.
     */
    internal fun subscribeSearchHistory(searchContent: SearchContent): Flowable<List<DataFilter>> {
        return searchHistoryUseCase.subscribe()
            .doOnNext { searchContent.searchHistory = it }
            .onErrorReturn { emptyList() }
    }

    private fun loadLightVacancies(searchContent: SearchContent, filter: DataFilter?): Completable {
        // A null filter leaves lightVacancies and lightVacanciesCount as they were.
        if (filter == null) return Completable.complete()

        // Requests the first page (offset 0) of COUNT_LIGHT_VACANCIES results, sorted by
        // relevance.
        return vacancyUseCase.searchVacanciesV4(
            filter,
            ApiV4SearchRequest.SortType.RELEVANCE,
            COUNT_LIGHT_VACANCIES,
            0
        )
            .timeout(SEARCH_CONTENT_LOADING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .map { it.response }
            .doOnSuccess { searchContent.lightVacanciesCount = it.count }
            .map { it.vacancies }
            .doOnSuccess { searchContent.lightVacancies = it }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun subscribeRegionChange() = regionBehaviourSubject

    private fun loadPopularContent(searchContent: SearchContent, region: Long): Completable {
        // Only one of the two requests below is subscribed, chosen by this flag. The other Single
        // is built but never run, so its SearchContent field is not filled.
        val showSearch = abTestingManager.isShowWorkAreas()

        val workAreas = vacancyUseCase.getPopularWorkAreas(region)
            .doOnSuccess { searchContent.popularWorkAreas = it }

        val professions = vacancyUseCase.getPopularProfessions(region)
            .map { it.response }
            .map { it.professions }
            .doOnSuccess { searchContent.popularProfessions = it ?: emptyList() }

        return (if (showSearch) workAreas else professions)
            .timeout(SEARCH_CONTENT_LOADING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .ignoreElement()
            .onErrorComplete()
    }

    private fun subscribeHasResumeMustUpdate() = hasResumeUpdateSubject

    private fun loadHasResume(searchContent: SearchContent): Completable {
        // Requests only the has_resume field of the user profile.
        return profileUseCase.userGetMe(ApiV4GetMeRequest(listOf("has_resume")))
            .timeout(SEARCH_CONTENT_LOADING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .doOnSuccess { searchContent.hasResume = it.response.hasResume }
            .doOnError { searchContent.hasResume = false }
            .ignoreElement()
            .onErrorComplete()
    }

    override fun resetCurrentNavigation() {
        currentNavigationHandler.getCurrentItem().value = R.id.menu_menu
    }

    /**
     * Maps the dictionary to data models and puts a "not selected" entry with id -1 at index 0, so
     * the first option means no salary limit. Errors are only printed, leaving salaryLimits
     * unchanged.
     */
    override fun getSalaryLimits() {
        compositeDisposable += dictionaryUseCase.getSalaryLimits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = {
                    val resultList: ArrayList<DataSalaryDictionary> = ArrayList()
                    resultList.addAll(it.response.map { dic -> dic.toDataModel() })
                    resultList.add(0, DataSalaryDictionary(-1, "не выбрано"))
                    salaryLimits.value = resultList
                }
            )
    }

    /**
     * Removes exactly the four observers registered in init, before the base class clears its own
     * state.
     */
    override fun onCleared() {
        filterHandler.getFilterData().removeObserver(filterObserver)
        navHandler.getNavEventData().removeObserver(filterApplyNavEventObserver)
        vacanciesHandler.getShowedVacancysData().removeObserver(vacancyWatchObserver)
        vacanciesHandler.getVacancyStateData().removeObserver(vacancyFavoriteObserver)
        super.onCleared()
    }

    /**
     * Has two branches. With no location in the filter, it reads the last stored search location
     * and geocodes it. Otherwise it publishes the filter's location and stores its geopoint as the
     * new last location.
     */
    override fun initDefaultLocation() {
        if (filterHandler.locationIsNull()) {
            otherStorageUseCase.loadLastSearchLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        lastSearchLocaionNotFoundData.call()
                    },
                    onSuccess = { geoPoint ->
                        geoPoint.value?.let { point ->
                            getCurrentUserLocation(point.lat, point.lon)
                        } ?: run {
                            // A stored value with no point is treated like a load failure,
                            // signalling that no last location exists.
                            lastSearchLocaionNotFoundData.call()
                        }
                    }
                )
        } else {
            filterHandler.getFilterData().value?.location.let {
                postLocation(it)
                // Falls back to a fixed coordinate when the location or its geopoint is null, so a
                // point is always saved.
                val definedLocation = it?.geopoint ?: DataLatLng(55.751244, 37.618423)
                otherStorageUseCase.saveLastSearchLocation(definedLocation)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { error -> error.printStackTrace() },
                        onComplete = {}
                    )
            }
        }
    }

    override fun onVacancyNameChanged(vacancyName: String) {
        filterHandler.onVacancyNameChanged(vacancyName)
    }

    override fun onSalaryChanged(salary: Int?) {
        filterHandler.onSalaryChanged(salary)
    }

    override fun onSearchDistanceChanged(distance: Int) {
        // Sets maxDistance on the location object currently held in filterData, or on a fresh
        // default, before passing it to the handler and applying the filter.
        val location = filterData.value?.location ?: DataSearchLocation()
        location.maxDistance = distance
        filterHandler.onSearchLocationChanged(location)
        applyFilter()
    }

    override fun onFindJobClick() {
        // Only saves the current filter to history; it does not apply it.
        sendAnalyticsClickFindJob()
        filterHandler.getFilterData().value?.let { saveFilterToHistory(it) }
    }

    private fun saveFilterToHistory(dataFilter: DataFilter) {
        searchHistoryUseCase.save(dataFilter)
    }

    override fun onMetroChanged(stations: List<DataMetroStation>) {
        // The reset comes first, so the selection becomes exactly the given stations rather than a
        // union with earlier ones. An empty list clears all stations.
        filterHandler.resetMetroStation()
        stations.forEach { filterHandler.onMetroStationSelectionChanged(it, true) }
        applyFilter()
    }

    override fun onResetNavEventData() {
        navHandler.reset()
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    override fun onFilterHistoryItemClick(dataFilter: DataFilter) {
        sendAnalyticsSearchHistoryClick(dataFilter.vacancyName ?: "")
        showSearchWithFilter(dataFilter)
    }

    private fun showSearchWithFilter(dataFilter: DataFilter) {
        // Sets the filter, applies it, records it in history, then asks the screen to show search
        // with false.
        filterHandler.setFilterData(dataFilter)
        applyFilter()
        saveFilterToHistory(dataFilter)
        showSearch.value = false
    }

    override fun detectUserLocation() {
        // Results and errors are both delivered with postValue, so they reach the LiveData
        // whichever thread emits them.
        compositeDisposable += getLocationScenario(rxLocationRequest.getLocation())
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    errorMessage.postValue(R.string.cant_detect_location)
                    it.printStackTrace()
                },
                onSuccess = ::postLocation
            )
    }

    override fun onLocationChanged(location: DataSearchLocation) {
        filterHandler.onSearchLocationChanged(location)
        applyFilter()
    }

    private fun postLocation(dataLocation: DataSearchLocation?) {
        // Publishes the same location, null included, to both events. postValue allows calls from
        // background threads.
        userLocationData.postValue(dataLocation)
        searchLocationChanged.postValue(dataLocation)
    }

    private fun getCurrentUserLocation(lat: Double, lon: Double) {
        // Sends only a geo point with no address text. The geocoded result is published through
        // postLocation.
        val request = ApiV4GeoCoderRequest(
            null,
            ApiV4GeoPoint(
                lat, lon
            )
        )

        // This subscription is added to compositeDisposable, so it is cancelled when the view
        // model is cleared.
        compositeDisposable += geocoderUseCase.geoCoder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() },
                onSuccess = ::postLocation)
    }

    /**
     * City changes from the screen are ignored here.
     */
    override fun onCityChanged(regions: List<DataDictionaryRegion>) { }

    override fun onVacancyClick(vacancy: DataVacancy) {
        // Passes the clicked id together with the ids of the preview vacancies in their shown
        // order, or an empty list if none have loaded.
        val showedVacancies = searchContent.value?.lightVacancies?.map { it.id } ?: emptyList()
        showVacancy.value = vacancy.id to showedVacancies
    }

    override fun onVacancyFavoriteClick(vacancy: DataVacancy) {
        // Null auth data means no signed-in user. The screen is then asked to authorize with
        // AUTHORIZE_FOR_FAVORITE, and onReceiveOkResult handles the return.
        if (authManager.getAuthData().value == null) {
            showAuth.value = AUTHORIZE_FOR_FAVORITE
        } else {
            sendFavoriteVacancyAction(vacancy)
        }
    }

    private fun sendFavoriteVacancyAction(vacancy: DataVacancy) {
        // The action toggles the vacancy's current favorite state.
        val type = if (vacancy.isFavorite) {
            ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
        } else {
            ApiV4FavoriteActionType.ADD_TO_FAVORITE
        }
        compositeDisposable += favoriteUseCase.sendVacancyFavoriteAction(vacancy.id, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    ApiErrorProcessor.extractV4Error(it)?.let{
                        apiV4Error.value = it
                    }
                },
                onSuccess = {
                    val result = it.response.vacancies?.firstOrNull {it.id == vacancy.id}
                    if (result != null && result.isSucceed)  {
                        when (type) {
                            ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> {
                                // Changes the passed DataVacancy in place. updateVacancy then
                                // tells the screen to redraw that id.
                                vacancy.isFavorite = false
                            }
                            ApiV4FavoriteActionType.ADD_TO_FAVORITE -> {
                                vacancy.isFavorite = true
                            }
                        }
                        updateVacancy.value = vacancy.id
                    }
                }
            )
    }

    override fun onShowMoreVacanciesClick() {
        // Reopens search with the first history entry. Nothing happens when history is empty or
        // not loaded yet.
        searchContent.value?.searchHistory?.firstOrNull()?.let {
            showSearchWithFilter(it)
        }
    }

    /**
     * Matches onPopularWorkClick, except that it sends analytics and asks for search with true
     * instead of false.
     */
    override fun onPopularProfessionClick(profession: DataPopularProfession) {
        val popularName = profession.name ?: ""
        sendAnalyticsClickPopularItem(popularName)
        onVacancyNameChanged(popularName)
        applyFilter()
        filterHandler.getFilterData().value?.let { saveFilterToHistory(it) }
        showSearch.value = true
    }

    override fun onPopularWorkClick(work: DataPopularWorkAreas) {
        onVacancyNameChanged(work.name)
        applyFilter()
        filterHandler.getFilterData().value?.let { saveFilterToHistory(it) }
        showSearch.value = false
    }

    override fun onCreateResumeClick() {
        sendAnalyticsClickCreateResume()
        if (authManager.getAuthData().value == null) {
            showAuth.value = AUTHORIZE_FOR_RESUME
        } else {
            showCreateResume.call()
        }
    }

    /**
     * After a successful sign-in, both reasons reload the preview vacancies and has-resume. Only
     * the resume reason also asks the screen to open resume creation. Other codes are ignored.
     */
    override fun onReceiveOkResult(code: Int) {
        when (code) {
            AUTHORIZE_FOR_RESUME -> {
                lightVacanciesUpdateSubject.onNext(true)
                hasResumeUpdateSubject.onNext(true)
                showCreateResume.postValue(null)
            }
            AUTHORIZE_FOR_FAVORITE -> {
                lightVacanciesUpdateSubject.onNext(true)
                hasResumeUpdateSubject.onNext(false)
            }
        }
    }

    override fun sendAnalyticsChangeRadius(tag:String, radius: Int) {
        // The radius goes as a value in the event's parameter map.
        val map = mapOf("radius" to radius)
        abTestAnalyticsManager.logEvent(
            tag,
            "CHOOSE-LOCATION-FORM_CLICK_RADIUS",
            map
        )
    }

    /**
     * Logs the same event name to three destinations. The last one uses the key "profession",
     * while the map sent to the first two uses "professions".
     */
    private fun sendAnalyticsSearchHistoryClick(vacancyName: String) {
        val map = mapOf("professions" to vacancyName)
        appsFlyerAnalyticsManager.logAppsFlyerEvent("click_mainScreen_history", map)
        appsFlyerAnalyticsManager.sendInGoalsRouterEvents("click_mainScreen_history", map)
        analyticsManager.logEvent("click_mainScreen_history", Pair("profession", vacancyName))
    }

    private fun sendAnalyticsClickPopularItem(popularName: String) {
        abTestAnalyticsManager.logEvent(
            OldSearchFragment.TAG,
            "POPULAR-QUERIES_CLICK_LINK",
            mapOf("query" to popularName)
        )
    }

    private fun sendAnalyticsClickFindJob() {
        abTestAnalyticsManager.logEvent(
            OldSearchFragment.TAG,
            "VACANCY-SEARCH-FORM-SHORT_CLICK_SUBMIT"
        )
    }

    /**
     * Sends one event name through three separate calls.
     */
    private fun sendAnalyticsClickCreateResume() {
        appsFlyerAnalyticsManager.logAppsFlyerEvent("click_mainScreen_addResume")
        analyticsManager.logSimpleEvent("click_mainScreen_addResume")
        appsFlyerAnalyticsManager.sendInGoalsRouterEvents("click_mainScreen_addResume")
    }
}
