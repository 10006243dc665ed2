/*
 * Drives a paged vacancy search result list for one screen. Each filter from
 * filterHandler.filterData is stored and replaces dataSource with a new TransactionDataSource,
 * which the paging library uses to load the first page and then further pages through
 * searchVacanciesManager. Loaded vacancies become list items whose clicks call back into
 * onItemClick and onItemStarClick, which publish one-shot events for the screen. The same view
 * model sends favorite actions and creates a mail subscription from the current filter, reporting
 * failures through apiV4Error or apiV3Error and progress through isLoading(). Rx requests are
 * gathered in compositeDisposable, and onCleared detaches the filter observer and resets the
 * search manager and rate state.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PageKeyedDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.models.subscription.toDataModel
import ru.melrivel.app2.shared.mapper.search.toApiV4SearchLocationModel
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.request.subscription.ApiV3CreateSubscriptionSearchRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.ui.dialogs.RateMeHelper
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModelImpl
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.shared.managers.search.SearchVacanciesManager
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase
import ru.melrivel.app2.ui.screen.search.RateDelegate
import ru.melrivel.app2.ui.screen.search.RateState
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList
import ru.melrivel.app2.ui.screen.search_result_near.item.ItemShowSwitchRelocation

/**
 * Most collaborators come through the constructor, while vacanciesHandler and analyticsManager are
 * resolved lazily through Koin's inject delegate.
 */
class SearchResultListFragmentViewModelImpl(
    internal val filterHandler: FilterHandler,
    private val authManager: AuthManager,
    private val searchVacanciesManager: SearchVacanciesManager,
    private val favoriteUseCase: FavoriteUseCase,
    private val rateManager: RateAppManager,
    private val rateMeHelper: RateMeHelper,
    private val subscriptionUseCase: SubscriptionUseCase,
    internal val abTestingManager: ABTestingManager
) : UpdatableListViewModelImpl(authManager),
    SearchResultListFragmentViewModel {

    /**
     * Latest filter received from filterHandler; while it is null, refresh() does nothing and
     * createSubscribe sends every search parameter as null.
     */
    private var dataFilter: DataFilter? = null
    private var isHasPopular: Boolean = false

    companion object {
        const val NO_ADD = 0
        const val ADD_MID = 1
        const val ADD_END = 2
    }

    /**
     * Holds only the ids of the first page; loadAfter never updates it.
     */
    override val loadedVacanciesIds: MutableLiveData<List<Int>> by lazy {
        MutableLiveData<List<Int>>()
    }

    /**
     * These SingleLiveEvent fields deliver one-shot events; message and reason are also handed to
     * rateDelegate so its results reach the screen.
     */
    override val message: MutableLiveData<ItemRatingEvent.Thanks> = SingleLiveEvent()
    override val reason: MutableLiveData<Boolean> = SingleLiveEvent()
    override val vacancyClickData: MutableLiveData<DataVacancy> = SingleLiveEvent()
    override val vacancyFavoriteClickData: MutableLiveData<ItemSearchResultList> = SingleLiveEvent()
    override val vacancyRegionClickData: MutableLiveData<String> = SingleLiveEvent()
    override val isFavorite: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    override val isEmptyList: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    override val hasAuth: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    override val subscriptionCreatedData: SingleLiveEvent<DataSubscription> by lazy {
        SingleLiveEvent<DataSubscription>()
    }

    /**
     * Receives a new TransactionDataSource on every refresh, each bound to the filter current at
     * that moment.
     */
    override val dataSource = MutableLiveData<TransactionDataSource>()

    /**
     * Set from the server's total in the first-page response, while totalLoad below counts only
     * the items that page returned.
     */
    override val total: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    override val vacanciesHandler: VacanciesHandler by inject()

    override val analyticsManager: AnalyticsManager by inject()

    /**
     * Copied once from abTestingManager in init and read each time a page maps vacancies into
     * items.
     */
    @Volatile
    internal var isExtendedVacancySnippet = false

    /**
     * LiveData ignores a second observeForever with the same observer, so if init already
     * registered filterObserver this call only stores the flag.
     */
    override fun setHasPopular(isPopularSearch: Boolean) {
        isHasPopular = isPopularSearch
        filterHandler.filterData.observeForever(filterObserver)
    }

    internal val totalLoad: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Refreshed by every new TransactionDataSource and released in onCleared.
     */
    internal val rateState = RateState()

    internal val rateDelegate = RateDelegate(
        analyticsManger = analyticsManager,
        rateMeHelper = rateMeHelper,
        rateManager = rateManager,
        message = message,
        reason = reason
    )

    /* Observers */

    private val filterObserver = Observer<DataFilter> {
        // The filter is stored before refresh() runs, because refresh() reads dataFilter rather
        // than the observer argument.
        dataFilter = it
        refresh()
    }

    /**
     * Kotlin runs initializers in declaration order, so filterObserver and rateState exist by now;
     * observeForever delivers an already present filter at once, which can start the first load
     * during construction.
     */
    init {
        this.isExtendedVacancySnippet = abTestingManager.isExtendedVacancySnippet
        filterHandler.filterData.observeForever(filterObserver)
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer must be removed here or it would
     * keep this view model attached to filterHandler.
     */
    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        searchVacanciesManager.reset()
        rateState.release()
    }

    /* Methods from interface*/

    override fun refresh() {
        dataFilter?.let {
            refresh(it)
        }
    }

    /**
     * The loading flag is raised before the new source is published; loadInitial lowers it on
     * success or error.
     */
    private fun refresh(dataFilter: DataFilter) {
        isLoading().value = true
        searchVacanciesManager.reset()
        dataSource.value = TransactionDataSource(dataFilter)
    }

    override fun onItemClick(vacancy: DataVacancy) {
        vacancyClickData.value = vacancy
    }

    override fun onItemSayTouClick(position: Int) {
        // True when authData holds a value, false when it is null.
        hasAuth.value = authManager.authData.value != null
    }

    override fun onItemStarClick(itemSearchResultList: ItemSearchResultList) {
        // Without auth data the screen gets hasAuth false instead of the favorite click event.
        if (authManager.authData.value != null) {
            vacancyFavoriteClickData.value = itemSearchResultList
        } else {
            hasAuth.value = false
        }
    }

    /**
     * Sends the add or remove request on the io scheduler and handles the answer on the main
     * thread, because the results are written with LiveData value.
     */
    override fun sendFavoriteVacancyAction(
        vacancy: Int,
        action: ApiV4FavoriteActionType
    ) {
        val disposable = favoriteUseCase
            .sendVacancyFavoriteAction(vacancy, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error -> ApiErrorProcessor.extractV4Error(error)?.let {
                apiV4Error.value = it
            } }
            .subscribeBy(onError = { }, onSuccess = {
                it.response.vacancies?.let { favotiteVacanciesStates ->
                    if (favotiteVacanciesStates.isNotEmpty()) {
                        // Only the first vacancy state is checked; a null or empty list, or a
                        // failed first state, leaves isFavorite unchanged.
                        if (favotiteVacanciesStates.first().isSucceed) {
                            // Only REMOVE_FROM_FAVORITE and ADD_TO_FAVORITE change isFavorite;
                            // other action types are ignored.
                            when (action) {
                                ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> {
                                    isFavorite.value = false
                                }
                                ApiV4FavoriteActionType.ADD_TO_FAVORITE -> {
                                    isFavorite.value = true
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
            })

        // Kept with the other requests in compositeDisposable.
        compositeDisposable += disposable
    }

    /**
     * Builds a mail subscription from the current dataFilter, mapping each filter part to request
     * ids; for example a location with region id 5 gives regionList [5], and no location gives
     * null.
     */
    override fun createSubscribe() {
        isLoading().value = true
        val search = dataFilter
        val params = ApiV3CreateSubscriptionSearchRequest.Params(
            query = search?.vacancyName,
            companyType = search?.dataFilterTypeCompany?.map { it.id.toInt() },
            companySize = search?.dataFilterCompanySizes?.map { it.id.toInt() },
            hideFromAgency = search?.isHideHrAgency,
            regionList = search?.location?.regionId?.let { listOf(it.toInt()) },
            operatingSchedule = search?.dataFilterWorkSchedule?.map { it.id },
            experience = search?.dataFilterWorkExperience?.id,
            hideContractSalary = search?.isHideNoSalarySpecified,
            metroList = search?.dataFilterMetroStationList?.mapNotNull { it.id },
            salary = search?.salary,
            hideWithoutPhone = search?.isHideNoPhoneSpecified
        )
        // Subscriptions created here always ask for mail and never for push notifications.
        val request = ApiV3CreateSubscriptionSearchRequest(
            isPushNotifications = false,
            isMailSubscribe = true,
            params = params
        )

        // Errors lower the loading flag first; a throwable that is itself an ApiV3Error is posted,
        // and an error extracted from it, if any, then replaces that value.
        compositeDisposable += subscriptionUseCase
            .createSearchSubscription(request)
            .flatMap { Single.just(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    val error = ApiErrorProcessor.extractV3Error(it)
                    if (it is ApiV3Error) {
                        apiV3Error.value = it
                    }

                    error?.let { extracted ->
                        apiV3Error.value = extracted
                    }
                },
                onSuccess = {
                    sendAnalyticsAfterSubscription(it.response?.meta?.id.toString())
                    isLoading().value = false
                    it.response?.meta?.let { sub ->
                        subscriptionCreatedData.value = sub.toDataModel()
                    }
                })
    }

    /**
     * Logged through abTestAnalyticsManager; when the response carries no meta id, the caller's
     * toString passes the text "null".
     */
    private fun sendAnalyticsAfterSubscription(subId: String) {
        val data = mutableMapOf<String, Any>(
            "subscription_id" to subId
        )
        abTestAnalyticsManager.logEvent(TAG, "VACANCY-SUBSCRIPTION-FORM_SUCCESS_SUBSCRIPTION", data)
    }

    /**
     * Pages are keyed by number: loadInitial hands back next key 1 and each loadAfter returns key
     * + 1, while loadBefore does nothing, so the list only grows forward. The filter is captured
     * per source, so all pages of one source use the same search even if dataFilter changes.
     */
    inner class TransactionDataSource(private val dataFilter: DataFilter) :
        PageKeyedDataSource<Long, BaseListItem>() {

        /**
         * Starts false; nothing in this class sets it.
         */
        var isSimilarWasAdded = false

        /** The view model this source loads for (its handlers reach the filter and state through it). */
        val viewModel get() = this@SearchResultListFragmentViewModelImpl

        init {
            // Each new source, and so each refresh, resets the rate state.
            rateState.refresh()
        }

        override fun loadBefore(
            params: LoadParams<Long>, callback: LoadCallback<Long, BaseListItem>
        ) {
            // NONE
        }

        override fun loadInitial(
            params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, BaseListItem>
        ) {
            // The search id is read before the request, so the analytics event carries the id that
            // was current when loading began.
            val searchId = filterHandler.searchId
            // On error only the loading flag is lowered and the paging callback is not called. On
            // success with, say, 20 vacancies, totalLoad becomes 20, isEmptyList false, and the
            // callback gets 20 items with next key 1.
            compositeDisposable += searchVacanciesManager
                .loadFirstPage(dataFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    ApiErrorProcessor.extractV4Error(error)?.let { apiV4Error.value = it }
                }
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                    },
                    onSuccess = { response ->
                        isLoading().value = false
                        val vacancies = response.vacancies.orEmpty()
                        val ids = vacancies.map { it.id }
                        loadedVacanciesIds.value = ids
                        total.value = response.total
                        totalLoad.value = vacancies.size
                        isEmptyList.value = vacancies.isEmpty()
                        sendABAnalyticsShowSearchPage(0L, ids, searchId)
                        val items: List<BaseListItem> = vacancies.map {
                            ItemSearchResultList(
                                it.toDataModel(),
                                this@SearchResultListFragmentViewModelImpl::onItemClick,
                                this@SearchResultListFragmentViewModelImpl::onItemStarClick,
                                isExtendedVacancySnippet
                            )
                        }
                        callback.onResult(items, null, 1L)
                    }
                )
        }

        override fun loadAfter(
            params: LoadParams<Long>, callback: LoadCallback<Long, BaseListItem>
        ) {
            // Unlike loadInitial there is no observeOn here, so results are handled on the io
            // thread and apiV4Error is set with postValue.
            val searchId = filterHandler.searchId
            // loadPage is zipped with a constant false, and the success handler destructures the
            // pair, ignoring that second value. For key 1 the page is logged as page 1 and the
            // next key passed on is 2.
            compositeDisposable += searchVacanciesManager
                .loadPage(params.key, dataFilter)
                .zipWith(Single.just(false))
                .subscribeOn(Schedulers.io())
                .doOnError { error ->
                    ApiErrorProcessor.extractV4Error(error)?.let { apiV4Error.postValue(it) }
                }
                .subscribeBy(
                    onError = { },
                    onSuccess = { (response, _) ->
                        val vacancies = response.vacancies.orEmpty()
                        val ids = vacancies.map { it.id }
                        sendABAnalyticsShowSearchPage(params.key, ids, searchId)
                        val items: List<BaseListItem> = vacancies.map {
                            ItemSearchResultList(
                                it.toDataModel(),
                                this@SearchResultListFragmentViewModelImpl::onItemClick,
                                this@SearchResultListFragmentViewModelImpl::onItemStarClick,
                                isExtendedVacancySnippet
                            )
                        }
                        callback.onResult(items, params.key + 1)
                    }
                )
        }

        /**
         * Builds the relocation or switch item: the relocation click publishes the filter's
         * location name, and the switch click reloads the list through the view model's refresh().
         */
        private fun initSwitchRelocationItem(
            isHideRelocation: Boolean,
            isSwitchExcluded: Boolean
        ) = ItemShowSwitchRelocation(
            canShowRelocation = isHideRelocation,
            canShowSwitch = isSwitchExcluded,
            onShowRelocationClick = { vacancyRegionClickData.value = dataFilter.location?.name },
            onShowSwitchClick = { refresh() }
        )

        /**
         * Each shown page is logged with its number, the vacancy ids it returned, the search id
         * and the filter rebuilt as a request object.
         */
        private fun sendABAnalyticsShowSearchPage(
            page: Long,
            vacanciesIds: List<Int>,
            searchId: String
        ) {
            val data = mutableMapOf<String, Any>(
                "search_params" to convertFilterToJson(page.toInt(), dataFilter),
                "vacancy_ids" to vacanciesIds,
                "page_number" to page,
                "search_id" to searchId
            )
            abTestAnalyticsManager.logEvent(
                TAG,
                "VACANCY-SEARCH-RESULTS_SHOW_PAGE",
                data
            )
        }

        /**
         * Rebuilds the search request for analytics, not for loading. Missing values fall back:
         * salary to 0, experience to an empty list, and empty specialization or schedule lists
         * become null.
         */
        private fun convertFilterToJson(page: Int, search: DataFilter?): ApiV4SearchRequest {
            val vacancyName = search?.vacancyName
            val location = search?.location?.toApiV4SearchLocationModel()
            val salary = search?.salary ?: 0
            val isHideRelocation = search?.isHideRelocation
            val workExpId = search?.dataFilterWorkExperience?.id
            val workExpList: List<Long> = if (workExpId != null) {
                listOf(workExpId.toLong())
            } else emptyList()
            // This follows isHideNoPhoneSpecified. A missing filter or flag gives false.
            val isPhoneRequired = search?.isHideNoPhoneSpecified ?: false
            val specializations = search?.dataFilterSpecializations?.map { it.id.toLong() }?.takeIf { it.isNotEmpty() }
            val workSchedules = search?.dataFilterWorkSchedule?.map { it.id.toLong() }?.takeIf { it.isNotEmpty() }
            val isHideHrAgency = search?.isHideHrAgency

            val filter = ApiV4Filter(
                salary = salary,
                disallowRelocation = isHideRelocation,
                hasPhone = isPhoneRequired,
                isEmployersOnly = isHideHrAgency,
                industryIds = specializations,
                experienceIds = workExpList,
                companyIds = null,
                scheduleIds = workSchedules
            )

            // Pages hold 20 items, so the offset is page times 20; page 2 gives offset 40 with
            // limit 20.
            return ApiV4SearchRequest(
                query = vacancyName,
                location = location,
                filters = filter,
                offset = page * 20,
                limit = 20
            )
        }
    }
}
