/*
 * Drives a distance-sorted vacancy result list with Android Paging and RxJava. Each filter that
 * the filter handler publishes is stored and turned into a new TransactionDataSource on
 * dataSource. That data source fetches pages by limit and offset and mixes vacancy rows with
 * header, location, rating, relocation-switch and subscribe-prompt items. Row clicks feed LiveData
 * events for the screen, while subscription creation and favorite actions run as Rx chains held in
 * compositeDisposable, with loading state and API errors published through the inherited
 * isLoading, apiV3Error, apiV4Error and errorData. Per-list state lives in isSimilarWasAdded,
 * rateState, loadedVacanciesIds and totalLoad, so pages rely on arriving in key order.
 */
package ru.melrivel.app2.ui.screen.search_result_near.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PageKeyedDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.extension.isSwitchExcluded
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.models.subscription.toDataModel
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.request.subscription.ApiV3CreateSubscriptionSearchRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SearchVacancyResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.ui.dialogs.RateMeHelper
import org.koin.core.component.inject
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import ru.melrivel.app2.ui.screen.search.RateDelegate
import ru.melrivel.app2.ui.screen.search.RateState
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRating
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSayYouResultList
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultNearList
import ru.melrivel.app2.ui.screen.search_result_near.item.ItemLocation
import ru.melrivel.app2.ui.screen.search_result_near.item.ItemShowSwitchRelocation
import ru.melrivel.app2.ui.screen.search_result_near.item.ItemVelveRexHeader

/**
 * Gets isLoading, compositeDisposable, the error LiveData and abTestAnalyticsManager from its
 * supertypes. It also uses authManager directly to check login on star and subscribe clicks.
 */
class SearchResultNearFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val vacancyUseCase: VacancyUseCase,
    private val authStorageUseCase: AuthStorageUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val authManager: AuthManager,
    override val vacanciesHandler: VacanciesHandler,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val rateManager: RateAppManager,
    private val rateMeHelper: RateMeHelper,
    private val abTestingManager: ABTestingManager,
) : UpdatableListViewModelImpl(authManager),
    SearchResultNearFragmentViewModel {

    companion object {
        private val TAG = SearchResultNearFragmentViewModelImpl::class.java.simpleName
        // Where the subscribe prompt goes on the next loaded page
        private const val NO_ADD = 0
        private const val ADD_MID = 1
        private const val ADD_END = 2
    }

    /**
     * message and reason are passed into RateDelegate below, which is how the rating row reports
     * back to the screen.
     */
    override val message: MutableLiveData<ItemRatingEvent.Thanks> = SingleLiveEvent()
    override val reason: MutableLiveData<Boolean> = SingleLiveEvent()
    override val vacancyClickData: MutableLiveData<Int> = SingleLiveEvent()
    override val dataSource = MutableLiveData<TransactionDataSource>()
    private var dataFilter: DataFilter? = null
    override val vacancyFavoriteClickData: MutableLiveData<ItemSearchResultNearList> = SingleLiveEvent()
    override val vacancyRegionClickData: MutableLiveData<String> = SingleLiveEvent()
    /**
     * Exposed through isFavorite() and written only by sendFavoriteVacancyAction after the server
     * confirms the action.
     */
    private val isFavoriteData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    override fun isFavorite(): MutableLiveData<Boolean> = isFavoriteData
    override val locationItemClick: MutableLiveData<Unit> = SingleLiveEvent()
    override val hasAuth: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    override val subscriptionCreatedData: SingleLiveEvent<DataSubscription> by lazy {
        SingleLiveEvent<DataSubscription>()
    }
    /**
     * Ids of every vacancy row in the current data source: loadInitial replaces the list and
     * loadAfter appends to it.
     */
    override val loadedVacanciesIds: MutableLiveData<List<Int>> by lazy { MutableLiveData<List<Int>>() }
    /**
     * Filled from the first page's relevant count, or 0 when that count is missing.
     */
    override val total: MutableLiveData<Int> by lazy { MutableLiveData() }
    /**
     * Holds NO_ADD, ADD_MID or ADD_END, and loadAfter reads it to place the subscribe prompt.
     */
    val totalLoad: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Read once at construction, so every row built by this view model uses the same snippet mode.
     */
    private var isExtendedVacancySnippet: Boolean = abTestingManager.isExtendedVacancySnippet
    private val rateState: RateState = RateState()
    override val analyticsManager: AnalyticsManager by inject()
    /**
     * Kotlin initializes properties in declaration order, so this must stay below message and
     * reason or it would receive nulls. analyticsManager is a delegate resolved when it is
     * accessed.
     */
    private val rateDelegate: RateDelegate = RateDelegate(
        analyticsManager, rateMeHelper,
        rateManager, message , reason
    )
    private val filterObserver: Observer<DataFilter> by lazy {
        Observer<DataFilter> { filter ->
            dataFilter = filter
            reloadList(filter)
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it. LiveData also delivers an already set filter at once, which triggers the
        // first load.
        filterHandler.filterData.observeForever(filterObserver)
    }

    /**
     * Does nothing until a filter has arrived through filterObserver.
     */
    override fun reloadList() {
        this.dataFilter?.let {
            reloadList(it)
        }
    }

    /**
     * Each call replaces the whole data source, so paging restarts at offset 0. The loading flag
     * set here is cleared by loadInitial on success or error.
     */
    internal fun reloadList(dataFilter: DataFilter) {
        isLoading().value = true
        dataSource.value = TransactionDataSource(dataFilter)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal, the filter handler would keep this view model alive after it is
        // cleared.
        filterHandler.filterData.removeObserver(filterObserver)
        rateState.release()
    }

    override fun onLocationItemClick() {
        locationItemClick.value = Unit
    }

    override fun onItemClick(dataVacancy: DataVacancy) {
        vacancyClickData.value = dataVacancy.id
    }

    /**
     * position is ignored, because every prompt row leads to the same auth check.
     */
    override fun onItemSayTouClick(position: Int) {
        goSubScribe()
    }

    override fun onItemStarClick(itemSearchResultList: ItemSearchResultNearList) {
        // Logged-in users get the row emitted for the favorite toggle, and anonymous users get
        // hasAuth false instead.
        if (authManager.authData.value != null) {
            vacancyFavoriteClickData.value = itemSearchResultList
        } else {
            hasAuth.value = false
        }
    }

    override fun createSubscribe() {
        createSubscription()
    }

    private fun goSubScribe() {
        // Emits true when logged in and false otherwise, and the screen decides what follows. The
        // actual request goes through createSubscribe.
        hasAuth.value = authManager.authData.value != null
    }

    private fun createSubscription() {
        // Both callbacks below reset this flag. Params are copied from the stored filter, so every
        // field is null when no filter has arrived. Region becomes a one-element list, and metro
        // stations without an id are dropped.
        isLoading().value = true
        val params = ApiV3CreateSubscriptionSearchRequest.Params(
            dataFilter?.vacancyName,
            dataFilter?.dataFilterTypeCompany?.map { it.id.toInt() },
            dataFilter?.dataFilterCompanySizes?.map { it.id.toInt() },
            dataFilter?.isHideHrAgency,
            dataFilter?.location?.regionId?.let { listOf(it.toInt()) },
            dataFilter?.dataFilterWorkSchedule?.map { it.id },
            dataFilter?.dataFilterWorkExperience?.id,
            dataFilter?.isHideNoSalarySpecified,
            dataFilter?.dataFilterMetroStationList?.mapNotNull { it.id },
            dataFilter?.salary,
            dataFilter?.isHideNoPhoneSpecified
        )

        // On success, analytics is sent first, then loading is cleared, and
        // subscriptionCreatedData is set only when meta is present. A missing meta makes the
        // logged id the string "null", because toString on a null value returns that.
        compositeDisposable += subscriptionUseCase
            .createSearchSubscription(
                ApiV3CreateSubscriptionSearchRequest(false, true, params)
            )
            .flatMap { response ->
                if (response.response?.isSaved == true) {
                    // Only an explicit isSaved of true passes, so false and null both go to the
                    // error branch.
                    Single.just(response)
                } else {
                    val error = response.response?.error
                    // When the response has no error object, a generic ApiV3Error with an empty
                    // code and a localized message is raised, so an unsaved response always
                    // reaches onError.
                    Single.error(error ?: ApiV3Error("", App.appContext.getString(R.string.error_occurred)))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    isLoading().value = false
                    val extractedError = ApiErrorProcessor.extractV3Error(error)
                    if (error is ApiV3Error) {
                        // apiV3Error may be set twice: first the raw ApiV3Error, then the
                        // extracted error, which overwrites it when extraction returns non-null.
                        apiV3Error.value = error
                    }
                    if (extractedError != null) {
                        apiV3Error.value = extractedError
                    }
                },
                onSuccess = {
                    sendAnalyticsAfterSubscription(it.response?.meta?.id.toString())
                    isLoading().value = false
                    it.response?.meta?.let { data ->
                        subscriptionCreatedData.value = data.toDataModel()
                    }
                }
            )
    }

    /**
     * The id is sent under subscription_id, with TAG as the event source.
     */
    private fun sendAnalyticsAfterSubscription(subId: String) {
        val params = mutableMapOf<String, String>()

        params["subscription_id"] = subId

        abTestAnalyticsManager.logEvent(TAG, "VACANCY-SUBSCRIPTION-FORM_SUCCESS_SUBSCRIPTION", params)
    }

    override fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType) {
        compositeDisposable += favoriteUseCase
            .sendVacancyFavoriteAction(vacancy, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // doOnError publishes the parsed V4 error before subscribeBy's onError, which only
                // prints the stack trace.
                ApiErrorProcessor.extractV4Error(it)?.let { error ->
                    apiV4Error.value = error
                }
            }
            .subscribeBy(
                onError = { error ->
                    error.printStackTrace()
                },
                onSuccess = { response ->
                    if (response.response.vacancies?.firstOrNull()?.isSucceed == true) {
                        // isFavorite changes only when the first returned entry has isSucceed
                        // true. Any other response leaves it unchanged and raises no error.
                        when (action) {
                            ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> {
                                isFavorite().value = false
                            }
                            ApiV4FavoriteActionType.ADD_TO_FAVORITE -> {
                                isFavorite().value = true
                            }
                        }
                    }
                }
            )
    }

    /**
     * Passes through the handler's set of already shown vacancy ids.
     */
    override fun showedVacancys(): LiveData<HashSet<Int>> = vacanciesHandler.showedVacancysData

    internal fun initSwitchRelocationItem(
        isHideRelocation: Boolean,
        isSwitchExcluded: Boolean
    ): ItemShowSwitchRelocation {
        // canShowRelocation follows isHideRelocation, so the reveal button appears only while
        // relocation is hidden. Each click flips one filter flag, applies it, then reloads with
        // the stored filter.
        return ItemShowSwitchRelocation(
            canShowRelocation = isHideRelocation,
            canShowSwitch = isSwitchExcluded,
            onShowRelocationClick = {
                filterHandler.onHideRelocationChanged(false)
                filterHandler.applyFilter()
                reloadList()
            },
            onShowSwitchClick = {
                filterHandler.onShowSwitchChanged(true)
                filterHandler.applyFilter()
                reloadList()
            }
        )
    }

    /**
     * Region clicks do nothing here, and vacancyRegionClickData is not set anywhere in this class.
     */
    override fun onItemRegionClick(position: Int) {}

    /**
     * An inner class, so it reads and writes the view model's LiveData, rateState and
     * compositeDisposable. One instance serves exactly one filter.
     */
    inner class TransactionDataSource(
        val dataFilter: DataFilter
    ) : PageKeyedDataSource<Int, BaseListItem>() {
        /**
         * Belongs to this data source, so after a reload the header can appear once more.
         */
        var isSimilarWasAdded = false

        init {
            // Refreshes rateState for every new data source, so a reloaded list starts its
            // rating-row tracking over.
            rateState.refresh()
        }

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, BaseListItem>
        ) {
            // Uses offset 0 and passes null as the previous key with 1 as the next key, so Paging
            // never asks for loadBefore.
            compositeDisposable += loadList(params.requestedLoadSize, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        isLoading().value = false
                        error.printStackTrace()
                        errorData.postValue(error)
                    },
                    onSuccess = { response ->
                        total.value = response.relevant?.toInt() ?: 0

                        val ids = mutableListOf<Int>()
                        val location = dataFilter.location
                        // Index of the first similar vacancy, -1 if there is none
                        var similarIndex = -1
                        val list = response.vacancies
                            .mapIndexedNotNull { index, vacancy ->
                                val isVacancySimilar = vacancy.penalty > 0
                                // With this flag on, similar vacancies (penalty above zero) are
                                // dropped from the page.
                                if (isVacancySimilar && abTestingManager.isWithoutShiftRelocationTarget) {
                                    return@mapIndexedNotNull null
                                }
                                // similarIndex is the position in the response, which matches the
                                // position in list because similar items are dropped only when
                                // this branch never runs.
                                if (similarIndex < 0 && isVacancySimilar) {
                                    similarIndex = index
                                }
                                ids.add(vacancy.id)
                                ItemSearchResultNearList(
                                    dataSearchVacancyResult = vacancy.toDataModel(),
                                    onClick = ::onItemClick,
                                    onStarClick = ::onItemStarClick,
                                    isShowDescription = isExtendedVacancySnippet
                                )
                            }
                            .toMutableList<BaseListItem>()
                        loadedVacanciesIds.postValue(ids)
                        if (similarIndex >= 0) {
                            // Example: five vacancies with the first similar one at response index
                            // 3 puts the header at 3. A location row added later at 0 shifts it to
                            // 4, still right before that vacancy.
                            list.add(
                                index = similarIndex,
                                element = ItemVelveRexHeader()
                            )
                            isSimilarWasAdded = true
                        }

                        var locationAdded = false
                        location?.let {
                            // Names the data source's own filter explicitly. The unqualified
                            // dataFilter uses below resolve to it as well, because inner members
                            // shadow the outer property.
                            if (this@TransactionDataSource.dataFilter.locationName != null) {
                                list.add(
                                    0, ItemLocation(
                                        location = location,
                                        onClick = ::onLocationItemClick
                                    )
                                )
                                locationAdded = true
                            }
                        }
                        // The location item takes one place of the page
                        val pageSize = if (locationAdded) params.requestedLoadSize - 1 else params.requestedLoadSize
                        if (list.size < pageSize) {
                            val isRelocationVisible = dataFilter?.isHideRelocation == true
                            val isSwitchExcluded = dataFilter?.isSwitchExcluded() == true
                            // The relocation/switch row needs the flag, while the subscribe prompt
                            // is always appended to a short first page.
                            if (abTestingManager.isWithoutShiftRelocationTarget) {
                                if (isRelocationVisible || isSwitchExcluded) {
                                    list.add(initSwitchRelocationItem(isRelocationVisible, isSwitchExcluded))
                                }
                            }
                            // A short first page ends here, and totalLoad is left as it was.
                            list.add(ItemSayYouResultList(::onItemSayTouClick))
                        } else {
                            // A full first page starts the prompt cycle that loadAfter runs.
                            totalLoad.value = NO_ADD
                        }

                        callback.onResult(list, null, 1)
                        isLoading().value = false
                    }
                )
        }

        /**
         * Never called, because loadInitial returns a null previous key.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, BaseListItem>
        ) {
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, BaseListItem>
        ) {

            // Example: key 2 with a load size of 20 requests offset 40. zipWith waits for both the
            // page and the rate-me decision, and fails if either fails.
            compositeDisposable += loadList(params.requestedLoadSize, params.key * params.requestedLoadSize)
                .zipWith(rateManager.isRateMeShouldBeShown())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        error.printStackTrace()
                        errorData.postValue(error)
                    },
                    onSuccess = { (response, shouldRate) ->
                        // Index of the first similar vacancy, -1 if there is none
                        var similarIndex = -1
                        val ids = mutableListOf<Int>()
                        val list = response.vacancies
                            .mapIndexedNotNull { index, vacancy ->
                                val isVacancySimilar = vacancy.penalty > 0
                                // Same filtering and first-similar tracking as in loadInitial.
                                if (isVacancySimilar && abTestingManager.isWithoutShiftRelocationTarget) {
                                    return@mapIndexedNotNull null
                                }
                                if (similarIndex < 0 && isVacancySimilar) {
                                    similarIndex = index
                                }
                                ids.add(vacancy.id)
                                ItemSearchResultNearList(
                                    dataSearchVacancyResult = vacancy.toDataModel(),
                                    onClick = ::onItemClick,
                                    onStarClick = ::onItemStarClick,
                                    isShowDescription = isExtendedVacancySnippet
                                )
                            }
                            .toMutableList<BaseListItem>()
                        val loadedIds: List<Int> = loadedVacanciesIds.value ?: emptyList()
                        loadedVacanciesIds.postValue(loadedIds + ids)
                        if (!isSimilarWasAdded && similarIndex >= 0) {
                            // The header is inserted at most once per data source, on the first
                            // page that has a similar vacancy.
                            list.add(
                                index = similarIndex,
                                element = ItemVelveRexHeader()
                            )
                            isSimilarWasAdded = true
                        }
                        val rate = shouldRate && rateState.isCurrentShow == false
                        if (rate) {
                            // The rating row is appended only when the manager allows it and
                            // rateState has not marked it shown. showed() then blocks it on later
                            // pages.
                            list.add(ItemRating(rateDelegate))
                            rateState.showed()
                        }
                        if (list.size < 20 && list.size != 0 && response.total != null) {
                            // Example: total 47 with a load size of 20 gives 47 / 20 = 2 in
                            // integer division, so page key 2 (offset 40) counts as last and may
                            // get the relocation row.
                            val currentlyLoaded = response.total!!
                            val pageIsLast = (currentlyLoaded / params.requestedLoadSize) == params.key
                            if (pageIsLast) {
                                val isRelocationVisible = dataFilter?.isHideRelocation == true
                                val isSwitchExcluded = dataFilter?.isSwitchExcluded() == true
                                if (abTestingManager.isWithoutShiftRelocationTarget) {
                                    if (isRelocationVisible || isSwitchExcluded) {
                                        list.add(initSwitchRelocationItem(isRelocationVisible, isSwitchExcluded))
                                    }
                                }
                            }
                        }
                        val state = totalLoad.value
                        when (state) {
                            // NO_ADD inserts the prompt at index 10, or at the end of a short
                            // page, then moves to ADD_MID. ADD_MID appends it to a non-empty page,
                            // then moves to ADD_END. postValue means the new state is seen on the
                            // next page.
                            NO_ADD -> if (list.size >= 10) {
                                list.add(10, ItemSayYouResultList(::onItemSayTouClick))
                                totalLoad.postValue(ADD_MID)
                            } else {
                                list.add(ItemSayYouResultList(::onItemSayTouClick))
                                totalLoad.postValue(ADD_MID)
                            }
                            ADD_MID -> {
                                if (list.size != 0) {
                                    list.add(ItemSayYouResultList(::onItemSayTouClick))
                                }
                                totalLoad.postValue(ADD_END)
                            }
                            // No prompt on this page; the cycle restarts with the next one.
                            ADD_END -> totalLoad.postValue(NO_ADD)
                        }
                        callback.onResult(list, params.key + 1)
                    }
                )
        }

        /**
         * Shared by both load methods. Only the inner response body reaches the callers.
         */
        private fun loadList(
            limit: Int,
            offset: Int
        ): Single<ApiV4SearchVacancyResponse> {
            // Sorted by distance using this data source's filter. postValue is used because
            // doOnError can run on the io thread.
            return vacancyUseCase.searchVacanciesV4(dataFilter, ApiV4SearchRequest.SortType.DISTANCE, limit, offset)
                .map { response -> response.response }
                .subscribeOn(Schedulers.io())
                .doOnError { error ->
                    ApiErrorProcessor.extractV4Error(error)?.let { apiV4Error.postValue(it) }
                }
        }
    }
}
