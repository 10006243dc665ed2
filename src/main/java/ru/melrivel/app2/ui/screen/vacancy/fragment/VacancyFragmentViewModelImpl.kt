/*
 * Backs the vacancy details screen. It loads a vacancy, fetching the work-experience dictionary
 * first, along with its favorite state, region coordinates and a paged list of similar vacancies.
 * It also turns user actions (favorite, call, respond, map) into LiveData values and events for
 * the view. Every subscription is added to compositeDisposable; those observed on the main thread
 * set LiveData directly. onCallClick, onRespondCLick and navigateToApplyVacancyByNewTarget return
 * early until getVacancy has stored a vacancy. getVelveRex re-fetches the vacancy and feeds it to
 * a PositionalDataSource that pages vacancyRepository by offset and limit, logging each page and
 * click with a searchId taken from filterHandler; favorite changes are mirrored into
 * vacanciesHandler.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.paging.RxPagedListBuilder

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.models.DataPhone
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.components.models.vacancy.ResponseVacancyData
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SimilarVacancyRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType as FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import org.koin.core.component.inject
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.location.LocationUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import ru.melrivel.app2.ui.screen.vacancy.item.ItemSimilarVacancy

/**
 * authManager is both passed to UpdatableListViewModelImpl and kept as a property, because
 * checkToAuthAndClick and onRespondCLick read its authData directly.
 */
class VacancyFragmentViewModelImpl(
    private val authStorageUseCase: AuthStorageUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val vacancyUseCase: VacancyUseCase,
    private val dictionaryUseCase: DictionaryUseCase,
    override val vacanciesHandler: VacanciesHandler,
    private val locationUseCase: LocationUseCase,
    private val authManager: AuthManager,
    private val filterHandler: FilterHandler,
    private val cvUseCase: CvUseCase,
    private val respondNoCvHandler: RespondNoCvHandler
) : UpdatableListViewModelImpl(authManager), VacancyFragmentViewModel {

    // TAG is BaseViewModelImpl's (javaClass.simpleName, the same name)

    override val analyticsManager: AnalyticsManager by inject()
    /**
     * Resolved through Koin on first access rather than through the constructor; abTestingManager
     * is read only in onRespondCLick.
     */
    private val abTestingManager: ABTestingManager by inject()
    /**
     * Used only by the similar-vacancy data source, in loadList.
     */
    private val vacancyRepository: VacancyRepository by inject()

    /**
     * Fired by similarVacancyClick after the click has been logged, carrying the similar vacancy
     * the user tapped.
     */
    override val eventSimilarVacancyClick: SingleLiveEvent<DataVacancy> by lazy {
        SingleLiveEvent<DataVacancy>()
    }

    /**
     * Holds the loaded vacancy, or null after a failed load; onCallClick, onRespondCLick and
     * navigateToApplyVacancyByNewTarget do nothing while it has no value.
     */
    override val vacancyData: MutableLiveData<DataVacancy> by lazy {
        MutableLiveData<DataVacancy>()
    }

    /**
     * Set by getRegionLocation: a coordinate when the region's geo list has two usable entries,
     * otherwise null.
     */
    override val vacancyRegionLatLonData: MutableLiveData<LatLng> by lazy {
        MutableLiveData<LatLng>()
    }

    /**
     * Receives a new PagedList from getVelveRex each time the paged observable emits; created
     * eagerly, unlike most fields here.
     */
    override val velveRex: MutableLiveData<PagedList<BaseListItem>> = MutableLiveData()

    /**
     * Set only from loadInitial, so it tells whether the first page of similar vacancies was
     * empty, not later pages.
     */
    override val isSimilarVacancyListEmptyData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Set from the loaded vacancy's isFavourite, then updated by sendFavoriteVacancyAction only
     * when the server reports success for an add or remove.
     */
    override val isFavoriteData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Set by checkToAuthAndClick: true when no auth data is present, false otherwise.
     */
    override val isRedirectToLoginActData: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    /**
     * Set to true by getVelveRex and by both data source loads on error; nothing in this class
     * sets it back to false.
     */
    override val isVelveRexLoadingFailed: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Filled in getVacancy before the vacancy itself is requested.
     */
    override val experienceDictionaryData: MutableLiveData<List<DataFilterWorkExperience>> by lazy {
        MutableLiveData<List<DataFilterWorkExperience>>()
    }

    override val showMap: SingleLiveEvent<LatLng> by lazy {
        SingleLiveEvent<LatLng>()
    }

    /**
     * Carries the contact name paired with the phone list chosen by onCallClick.
     */
    override val showPhoneNumbers: SingleLiveEvent<Pair<String, List<DataPhone>>> =
        SingleLiveEvent()

    /**
     * This and the three events below are the outcomes of onRespondCLick and
     * navigateToApplyVacancyByNewTarget; each carries the current vacancy.
     */
    override val showRespondNoCv: SingleLiveEvent<DataVacancy> by lazy {
        SingleLiveEvent<DataVacancy>()
    }

    override val showRespond: SingleLiveEvent<DataVacancy> by lazy {
        SingleLiveEvent<DataVacancy>()
    }

    override val showCreateCv: SingleLiveEvent<DataVacancy> by lazy {
        SingleLiveEvent<DataVacancy>()
    }

    override val showAuthAndCreateCv: SingleLiveEvent<DataVacancy> by lazy {
        SingleLiveEvent<DataVacancy>()
    }

    /**
     * Set to true when getCurrentVacancy loads the vacancy that the pending no-CV response was
     * made for.
     */
    override val isHasExpressResponse: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    companion object {
        /**
         * Upper bound for the service phone request in onCallClick; once exceeded, the vacancy's
         * own phones are shown instead.
         */
        private const val SERVICE_PHONES_REQUEST_TIMEOUT_SECONDS = 3L
        /**
         * Page size of the similar list, and the divisor that turns a start position into the page
         * number logged in loadRange.
         */
        private const val SIMILAR_VACANCIES_PAGE_SIZE = 10
    }

    /**
     * Read once when the view model is created and passed to every ItemSimilarVacancy; later
     * changes in display width are not picked up.
     */
    val screenWidth: Int =
        App.appContext.let {
            it.resources.displayMetrics.widthPixels
        }

    // region load vacancy

    override fun getVacancy(id: Int) {
        // The dictionary is requested first and the vacancy only from its success path, so a
        // dictionary failure clears vacancyData and stops loading without requesting the vacancy.
        isLoading.value = true
        compositeDisposable += dictionaryUseCase.getExperienceLevelsDictionary()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    vacancyData.value = null

                    ApiErrorProcessor.extractV3Error(it)?.let { errorResponse ->
                        apiV3Error.value = errorResponse
                    }
                },
                onSuccess = { dictionary ->
                    experienceDictionaryData.value =
                        dictionary.map {
                            // Each dictionary key is parsed with toInt into the experience id, so
                            // keys must be decimal integer strings.
                            DataFilterWorkExperience(
                                it.key.toInt(),
                                it.value
                            )
                        }
                    getCurrentVacancy(id)
                }
            )
    }

    private fun getCurrentVacancy(id: Int) {
        // Raising isLoading again is harmless when called from getVacancy; both outcomes below
        // clear it.
        isLoading.value = true
        compositeDisposable += vacancyUseCase.getVacancy(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    vacancyData.value = null
                    it.printStackTrace()

                    ApiErrorProcessor.extractV3Error(it)?.let { errorResponse ->
                        apiV3Error.value = errorResponse
                    }
                },
                onSuccess = {
                    val lastNoCvRespondVacancyId = respondNoCvHandler.lastNoCvRespond?.vacancyId
                    if (lastNoCvRespondVacancyId != null && lastNoCvRespondVacancyId == id) {
                        // Clearing the pending no-CV response lets the express flag fire only on
                        // the first load of that vacancy; a later reload leaves
                        // isHasExpressResponse unchanged.
                        respondNoCvHandler.lastNoCvRespond = null
                        isHasExpressResponse.value = true
                    }
                    vacancyData.value = it.toDataModel()
                    isFavoriteData.value = it.isFavourite
                    isLoading.value = false
                }
            )
    }

    // endregion

    // region add/remove favorite

    override fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType) {
        // The incoming enum is converted to the network-model enum by constant name, so both must
        // share names; valueOf throws IllegalArgumentException for an unmatched name before any
        // request starts.
        compositeDisposable += favoriteUseCase.sendVacancyFavoriteAction(vacancy, FavoriteActionType.valueOf(action.name), "VACANCY_CLICK_FAVORITE")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Runs on the main thread because observeOn comes first, so apiV4Error can be set
                // directly; the error still passes on to the printing onError below.
                ApiErrorProcessor.extractV4Error(it)?.let { errorResponse ->
                    apiV4Error.value = errorResponse
                }
            }
            .subscribeBy(
                onError = { it.printStackTrace() },
                onSuccess = {
                    it.response.vacancies?.let {
                        // Only the first returned state is checked; an empty or null list, a
                        // failed state or any other action type leaves the favorite state
                        // unchanged.
                        if (it.isNotEmpty()) {
                            val vacancyState = it.first()
                            if (vacancyState.isSucceed) {
                                when (action) {
                                    ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> {
                                        isFavoriteData.value = false
                                        // The id reported by the server, not the requested one, is
                                        // mirrored into vacanciesHandler; a null id skips that
                                        // update while isFavoriteData still changes.
                                        setVacanciesState(vacancyState.id, false)
                                    }
                                    ApiV4FavoriteActionType.ADD_TO_FAVORITE -> {
                                        isFavoriteData.value = true
                                        setVacanciesState(vacancyState.id, true)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
            )
    }

    // endregion

    // region load similar vacancies

    override fun getVelveRex(vacancyId: Int) {

        // The vacancy is fetched again by id instead of being read from vacancyData, so this does
        // not depend on getVacancy having finished.
        compositeDisposable += vacancyUseCase.getVacancy(vacancyId)
            .flatMapObservable { vacancyResponse ->

                val vacancy = vacancyResponse.toDataModel()

                // searchId is captured once here, so every page and click of this list is logged
                // with the same search id even if the filter changes later.
                val clearSearch = filterHandler.searchId
                // With placeholders off the list grows only as pages arrive, and loadInitial asks
                // for params.pageSize, that is 10 items.
                val config = PagedList.Config.Builder()
                    .setPageSize(SIMILAR_VACANCIES_PAGE_SIZE)
                    .setEnablePlaceholders(false)
                    .build()

                // buildObservable emits a fresh PagedList whenever the data source is invalidated,
                // and each emission replaces velveRex.
                RxPagedListBuilder(
                    SubscriptionsDataSourceFactory(vacancy, clearSearch),
                    config
                ).buildObservable()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    isVelveRexLoadingFailed.value = true
                },
                onNext = { velveRex.value = it }
            )
    }

    /**
     * Null ids are ignored; otherwise the new favorite flag is stored for that id in
     * vacanciesHandler.
     */
    private fun setVacanciesState(vacancyId: Int?, isFavorite: Boolean) {
        vacancyId?.let {
            vacanciesHandler.vacancyState(it, isFavorite)
        }
    }

    override fun vacancyIsShowed(id: Int) {
        vacanciesHandler.vacancyIsShowed(id)
    }

    /**
     * Declared inner, like SubscriptionsDataSource, so the data sources can reach
     * compositeDisposable, the LiveData fields and similarVacancyClick; each create() returns a
     * source bound to the same vacancy and search id.
     */
    inner class SubscriptionsDataSourceFactory(
        private val vacancy: DataVacancy,
        private val searchId: String
    ) : DataSource.Factory<Int, BaseListItem>() {

        override fun create(): DataSource<Int, BaseListItem> {
            return SubscriptionsDataSource(vacancy, searchId)
        }
    }

    inner class SubscriptionsDataSource(
        private val vacancy: DataVacancy,
        private val searchId: String
    ) : PositionalDataSource<BaseListItem>() {

        /**
         * Next-page load: the page number is the start position divided by the page size, e.g.
         * startPosition 20 gives page 2, which is logged and passed to each item's click handler.
         */
        override fun loadRange(
            params: LoadRangeParams,
            callback: LoadRangeCallback<BaseListItem>
        ) {
            // loadList observes on the main thread, so the failure flag and the callback are set
            // there.
            compositeDisposable += loadList(params.startPosition, params.loadSize, vacancy)
                .subscribeBy(
                    onError = { isVelveRexLoadingFailed.value = true },
                    onSuccess = { response ->
                        val vacancies = response.vacancies.orEmpty().map { it.toDataModel() }
                        val page = params.startPosition / SIMILAR_VACANCIES_PAGE_SIZE
                        sendAnalyticsSimilarPage(vacancies, page, searchId)
                        callback.onResult(
                            vacancies.map { item ->
                                ItemSimilarVacancy(item, screenWidth) { clicked -> similarVacancyClick(clicked, page, searchId) }
                            }
                        )
                    }
                )
        }

        /**
         * First page: requests params.pageSize items from requestedStartPosition, reports them at
         * position 0 with no total count, records whether the page was empty and logs it as page
         * 0.
         */
        override fun loadInitial(
            params: LoadInitialParams,
            callback: LoadInitialCallback<BaseListItem>
        ) {
            compositeDisposable += loadList(params.requestedStartPosition, params.pageSize, vacancy)
                .subscribeBy(
                    onError = { isVelveRexLoadingFailed.value = true },
                    onSuccess = { response ->
                        val vacancies = response.vacancies.orEmpty().map { it.toDataModel() }
                        isSimilarVacancyListEmptyData.value = vacancies.isEmpty()
                        sendAnalyticsSimilarPage(vacancies, 0, searchId)
                        callback.onResult(
                            vacancies.map { item ->
                                ItemSimilarVacancy(item, screenWidth) { clicked -> similarVacancyClick(clicked, 0, searchId) }
                            },
                            0
                        )
                    }
                )
        }

        /**
         * regionId is null when the vacancy has neither an address with a region nor a location;
         * only the id field is requested for each similar vacancy.
         */
        private fun loadList(
            offset: Int,
            pageSize: Int,
            vacancy: DataVacancy
        ): Single<ApiV4SimilarVacancyResponse> {
            // region of the first work place, otherwise of the first location
            val regionId = vacancy.addressList?.firstOrNull()?.region?.id
                ?: vacancy.locationList?.firstOrNull()?.id

            // The network call runs on the io scheduler, and the unwrapped response is delivered
            // on the main thread.
            return vacancyRepository.getVelveRex(
                ApiV4SimilarVacancyRequest(
                    fields = arrayListOf("id"),
                    vacancyId = vacancy.id,
                    regionId = regionId,
                    offset = offset,
                    limit = pageSize
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
        }

        /**
         * vacancy_id is the data source's source vacancy, not a listed one; vacancy_ids holds this
         * page's ids in list order.
         */
        private fun sendAnalyticsSimilarPage(vacancies: List<DataVacancy>, page: Int, searchId: String) {
            val vacanciesIdList = vacancies.map { it.id }
            abTestAnalyticsManager.logEvent(
                TAG,
                "SIMILAR-VACANCIES_SHOW_PAGE",
                mutableMapOf<String, Any>().apply {
                    put("vacancy_id", vacancy.id)
                    put("vacancy_ids", vacanciesIdList)
                    put("page_number", page)
                    put("search_id", searchId)
                }
            )
        }
    }

    // endregion

    override fun getRegionLocation(regionId: Long) {
        // Any failure, a missing geo list, fewer than two entries or an empty first or second
        // entry all end in null.
        compositeDisposable += locationUseCase.getFullLocation(regionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    vacancyRegionLatLonData.value = null
                    it.printStackTrace()
                },
                onSuccess = {
                    it.response?.geo?.let { geoList ->
                        if (geoList.size >= 2 && !geoList[0].isNullOrEmpty() && !geoList[1].isNullOrEmpty()) {
                            // The first geo entry is the latitude and the second the longitude,
                            // e.g. ["10.5", "20.25"] becomes LatLng(10.5, 20.25); both strings
                            // must parse as doubles.
                            val latLng =
                                LatLng(
                                    geoList[0]?.toDouble()!!,
                                    geoList[1]?.toDouble()!!
                                )
                            vacancyRegionLatLonData.value = latLng
                        } else {
                            vacancyRegionLatLonData.value = null
                        }
                    } ?: run {
                        vacancyRegionLatLonData.value = null
                    }
                }
            )
    }

    override fun checkToAuthAndClick(vacancyId: Int) {
        // Only checks whether auth data is present; true asks the view to redirect to login.
        isRedirectToLoginActData.value = authManager.authData.value == null
    }

    private fun similarVacancyClick(
        dataSimilarVacancy: DataVacancy,
        page: Int,
        searchId: String
    ) {
        // Logged with the page the item was loaded on and the list's search id, before the click
        // event fires.
        abTestAnalyticsManager.logEvent(
            TAG,
            "SIMILAR-VACANCIES_CLICK_SIMILAR-VACANCY",
            mutableMapOf<String, Any>().apply {
                put("vacancy_id", dataSimilarVacancy.id)
                put("page_number", page)
                put("search_id", searchId)
            }
        )
        eventSimilarVacancyClick.value = dataSimilarVacancy
    }

    override fun onCallClick() {
        // Nothing happens until a vacancy has been loaded.
        val vacancyData = vacancyData.value ?: return

        val vacancyId = vacancyData.id
        val author = vacancyData.contactFio.orEmpty()
        val backupPhones = vacancyData.telephoneList
        isLoading.value = true
        // Service phones win only when a non-empty list arrives within three seconds; a timeout or
        // any request error also falls back to telephoneList. If telephoneList is null,
        // onErrorReturn cannot emit it under RxJava 2, so the chain ends in onError, which passes
        // the same null list to dispatchShowPhoneList and shows the error text.
        compositeDisposable += vacancyUseCase.getServicePhoneNumbers(ApiV4ServicePhonesRequest(vacancyId))
            .timeout(SERVICE_PHONES_REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .map { response -> response.response.servicePhones.map { phone -> DataPhone(null, phone.numberInternational, phone.extension) } }
            // an empty service list falls back to the vacancy phones below
            .doOnSuccess { if (it.isEmpty()) throw NoSuchElementException() }
            // if service phone API is not responding, show default (back-up) phones from vacancy
            .onErrorReturn { backupPhones }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    // if error not handled and pass here
                    dispatchShowPhoneList(author, backupPhones)
                },
                onSuccess = {
                    isLoading.value = false
                    dispatchShowPhoneList(author, it)
                }
            )
    }

    /**
     * Public API for navigation check after response by new responses target
     */
    override fun navigateToApplyVacancyByNewTarget() {
        // Chooses between the respond screen and CV creation by whether the user has any CV; a
        // failed CV request still opens the respond screen.
        val vacancyData = vacancyData.value ?: return
        compositeDisposable += cvUseCase.getCvs()
            .map { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { showRespond.postValue(vacancyData) },
                {
                    if (it) {
                        showRespond.value = vacancyData
                    } else {
                        showCreateCv.value = vacancyData
                    }
                }
            )
    }

    /**
     * Если анкета не создана, показываем тумблер "Отклик без анкеты"
     * Если пользователь не залогинчен, то предлагаем если ранее залогинился.
     * Если нет то предлагаем заполнить анкету с возможностью залогинития
     * Иначе отрисовываем обые карточки
     */
    override fun onRespondCLick() {
        val vacancyData = vacancyData.value ?: return

        // The A/B flag is read first, and the CV list is fetched only for a logged-in user, so for
        // a guest isHasCvs keeps its ResponseVacancyData default; any error opens the respond
        // screen.
        compositeDisposable += abTestingManager.isNewResponseFlowTarget()
            .flatMap {
                val responseData =
                    ResponseVacancyData(
                        authData = authManager.authData.value,
                        isNewResponseFlowTarget = it
                    )

                if (responseData.authData == null) {
                    Single.just(responseData)
                } else {
                    cvUseCase.getCvs()
                        .map { cvs -> responseData.copy(isHasCvs = cvs.isNotEmpty()) }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { showRespond.postValue(vacancyData) },
                {
                    // New flow without CVs: express vacancies open the no-CV respond, otherwise
                    // logged-in users go to CV creation and guests to login plus CV creation. In
                    // every other case a logged-in user without CVs on a non-express vacancy goes
                    // to CV creation and everyone else to respond; e.g. a guest with the new flow
                    // off always gets showRespond.
                    if (!it.isHasCvs && it.isNewResponseFlowTarget) {
                        if (vacancyData.responsePossibility?.express == true) {
                            showRespondNoCv.value = vacancyData

                        } else {
                            if (it.authData != null) {
                                showCreateCv.value = vacancyData
                            } else {
                                showAuthAndCreateCv.value = vacancyData
                            }
                        }
                    } else {
                        if (it.authData != null && !it.isHasCvs
                            && vacancyData.responsePossibility?.express != true
                        ) {
                            showCreateCv.value = vacancyData
                        } else {
                            showRespond.value = vacancyData
                        }
                    }
                })
    }

    /**
     * A null or empty list shows the call error text instead of the phone list; both results use
     * postValue, so observers receive them on the main thread.
     */
    private fun dispatchShowPhoneList(author: String, phones: List<DataPhone>?) {
        if (phones.isNullOrEmpty()) {
            // Что-то пошло не так, и сколько не ищи - телефон не нашли. Показываем ошибку
            errorMessage.postValue(R.string.vacancy_call_error)
        } else {
            showPhoneNumbers.postValue(author to phones)
        }
    }

    override fun onMapClick(markerLatLng: LatLng) {
        // Forwards the tapped marker position for the view to open a map.
        showMap.postValue(markerLatLng)
    }
}
