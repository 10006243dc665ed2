/*
 * Loads a saved subscription by id, turns its search criteria into a DataFilter and shows the
 * matching vacancies as a paged list. getSubList leads to getSubscription, which fetches the
 * subscription and resolves its region to a location. onItemSubscriptionsClick then builds the
 * filter and hands it to filterObserver, which stores it in dataFilter and calls refresh. Each
 * refresh resets searchVacanciesManager and publishes a new TransactionDataSource, which loads the
 * first page and then later pages by page number, posting the total and an empty-list flag. Taps
 * on items go out as one-shot LiveData events, and favorite actions update isFavorite.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PageKeyedDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroBranch
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import org.koin.core.component.inject
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.components.models.filter.workschedule.DataFilterWorkSchedule
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.models.subscription.toDataModel
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.search.SearchVacanciesManager
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

/**
 * authManager goes to the base class and is also kept here, because onItemStarClick reads its
 * authData to decide between a favorite event and an auth prompt.
 */
class SubscribeVacancyListFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val searchVacanciesManager: SearchVacanciesManager,
    private val favoriteUseCase: FavoriteUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val abTestingManager: ABTestingManager,
    private val dictionaryUseCase: DictionaryUseCase,
    private val filterHandler: FilterHandler,
) : UpdatableListViewModelImpl(authManager), SubscribeVacancyListFragmentViewModel {

    /**
     * Last applied filter. It stays null until a subscription has been loaded, and until then
     * refresh() does nothing.
     */
    private var dataFilter: DataFilter? = null

    /**
     * Вакансия для открытия
     */
    private val vacancyClickData: MutableLiveData<DataVacancy> = SingleLiveEvent()

    /**
     * Вакансия для добавления в избраные
     */
    private val vacancyFavoriteClickData: MutableLiveData<ItemSearchResultList> = SingleLiveEvent()

    /**
     * Клик по региону в сниппете вакансии
     */
    private val vacancyRegionClickData: MutableLiveData<String?> = SingleLiveEvent()

    /**
     * Флаг избранного
     */
    private val isFavoriteLazy: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Предикат, указывающий на пустоту списка
     */
    private val isEmptyListLazy: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Флаг авторизованности пользователя
     */
    private val hasAuthLazy: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Only exposed through getSubscriptionCreatedData; as a SingleLiveEvent each value is
     * delivered as a one-off event.
     */
    private val subscriptionCreatedDataLazy: SingleLiveEvent<DataSubscription> by lazy { SingleLiveEvent<DataSubscription>() }
    /**
     * Each refresh replaces the value with a new TransactionDataSource, so observers rebuild the
     * list for the new filter.
     */
    private val dataSource: MutableLiveData<TransactionDataSource> = MutableLiveData()

    /**
     * Количество найденный вакансий, пришедшее из поиска в конкретном [TransactionDataSource]
     */
    private val totalLazy: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Resolved through Koin's inject() rather than the constructor, and exposed through the
     * vacanciesHandler override.
     */
    private val vacanciesHandlerLazy: VacanciesHandler by inject()

    /** Запоминает фильтр и перезагружает по нему список */
    private val filterObserver = object : Observer<DataFilter> {
        override fun onChanged(t: DataFilter) {
            // Stored before the reload so that a later refresh() without arguments reuses this
            // filter.
            dataFilter = t
            refresh(t)
        }
    }

    /**
     * Read once when the view model is created; each ItemSearchResultList built afterwards gets
     * the current value, so changing it affects only pages loaded later.
     */
    internal var isExtendedVacancySnippet: Boolean = abTestingManager.isExtendedVacancySnippet

    override fun getVacancyClickData(): MutableLiveData<DataVacancy> = vacancyClickData

    override fun getVacancyFavoriteClickData(): MutableLiveData<ItemSearchResultList> =
        vacancyFavoriteClickData

    override fun getVacancyRegionClickData(): MutableLiveData<String?> = vacancyRegionClickData

    override fun getDataSource(): MutableLiveData<TransactionDataSource> = dataSource

    override fun resetVacancyState() {
        vacanciesHandler.resetVacancyState()
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the search manager so its paging state does not outlive this view model.
        searchVacanciesManager.reset()
    }

    override fun getSubList(subId: String) {
        // toInt() throws NumberFormatException on a non-numeric id, before any loading flag is
        // set.
        getSubscription(subId.toInt())
    }

    fun getSubscription(subId: Int) {
        // Set before the request and cleared in both onError and onSuccess.
        isLoading().value = true
        // An empty Optional makes orElseThrow throw NoSuchElementException, which reaches onError.
        // The pair it produces is the subscription together with an optional location.
        compositeDisposable += subscriptionUseCase.getSubscription(subId).map { it.orElseThrow() }
            .flatMap {
                (
                    if (it.criteria.location.regionId <= 0) {
                        // A region id of 0 or less falls back to the region of the current
                        // filterHandler filter. For example, criteria region 0 with filter region
                        // 77 looks up 77, while criteria region 5 looks up 5. If the fallback is
                        // also null, the pair gets a null location with no dictionary call.
                        filterHandler.filterData.value?.location?.regionId
                    } else {
                        it.criteria.location.regionId.toLong()
                    }
                    )?.let { regionId ->
                    dictionaryUseCase.getLocationByRegionId(regionId).map { location ->
                        it to location
                    }
                } ?: Single.just(it to null)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                },
                onSuccess = { (subscription, optionalLocation) ->
                    isLoading().value = false
                    onItemSubscriptionsClick(subscription, optionalLocation?.orElse(null))
                }
            )
    }

    /**
     * Fields that the criteria lack keep their DataFilter defaults.
     */
    private fun onItemSubscriptionsClick(data: DataSubscription, location: DataSearchLocation?) {
        val filter = DataFilter()
        if (data.criteria.query != null) filter.vacancyName = data.criteria.query
        filter.location = location
        data.criteria.filters?.minSalary?.let { filter.salary = it }
        if (!data.criteria.filters?.subwayStationIds.isNullOrEmpty()) {
            // The criteria carry only station ids, so each station gets a null name and an empty
            // DataMetroBranch.
            filter.dataFilterMetroStationList = data.criteria.filters!!.subwayStationIds!!.map { DataMetroStation(it, null, DataMetroBranch()) }.toMutableList()
        }
        // Only the first experience id is used, and its name is left empty.
        data.criteria.filters?.experienceIds?.firstOrNull()?.let { experience -> filter.dataFilterWorkExperience =
            DataFilterWorkExperience(id = experience.id, name = "") }
        if (!data.criteria.filters?.scheduleIds.isNullOrEmpty()) {
            // All schedule ids are kept, with empty names and order 0.
            filter.dataFilterWorkSchedule = data.criteria.filters!!.scheduleIds!!.map {
                DataFilterWorkSchedule(
                    id = it.id,
                    name = "",
                    nameP = "",
                    orderNum = 0L
                )
            }
        }
        // Goes through filterObserver, so this takes the same store-then-refresh path as any
        // filter change.
        filterObserver.onChanged(filter)
    }

    override fun refresh() {
        // Does nothing if no filter has been applied yet.
        dataFilter?.let { refresh(it) }
    }

    /**
     * Перезагружает список по переданному фильтру
     */
    private fun refresh(dataFilter: DataFilter) {
        isLoading().value = true
        // The manager is reset before the new source is published, so paging starts again from the
        // first page.
        searchVacanciesManager.reset()
        getDataSource().value = TransactionDataSource(dataFilter)
    }

    override fun onItemClick(vacancy: DataVacancy) {
        getVacancyClickData().value = vacancy
    }

    override fun onItemStarClick(itemSearchResultList: ItemSearchResultList) {
        // With no auth data, hasAuth is set to false instead of emitting a favorite event.
        if (authManager.authData.value != null) {
            getVacancyFavoriteClickData().value = itemSearchResultList
        } else {
            getHasAuth().value = false
        }
    }

    override fun onItemRegionClick(vacancy: DataVacancy) {
        // Emits the vacancy's groupTag, which may be null.
        getVacancyRegionClickData().value = vacancy.groupTag
    }

    override fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType) {

        // doOnError pulls a V4 API error, when one can be extracted, into apiV4Error before
        // onError logs the throwable.
        compositeDisposable += favoriteUseCase
            .sendVacancyFavoriteAction(vacancy, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { ApiErrorProcessor.extractV4Error(it)?.let { error -> apiV4Error.value = error } }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = {
                    if (it.response.vacancies?.isNotEmpty() == true) {
                        // Only the first entry of the response's vacancies is checked for success.
                        if (it.response.vacancies!!.first().isSucceed) {
                            // Other action types leave isFavorite unchanged.
                            when (action) {
                                ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> {
                                    isFavorite().value = false
                                }
                                ApiV4FavoriteActionType.ADD_TO_FAVORITE -> {
                                    isFavorite().value = true
                                }
                                else -> {
                                    // ignore
                                }
                            }
                        }
                    }
                }
            )
    }

    /**
     * Постраничный источник вакансий по фильтру
     */
    inner class TransactionDataSource(
        private val dataFilter: DataFilter
    ) : PageKeyedDataSource<Long, BaseListItem>() {

        /**
         * On success the callback gets the items with no previous key and next key 1, and only
         * then is the loading flag cleared. On error only the loading flag is cleared.
         */
        override fun loadInitial(
            params: LoadInitialParams<Long>,
            callback: LoadInitialCallback<Long, BaseListItem>
        ) {

            // Both the first page and loadAfter update total.
            compositeDisposable += searchVacanciesManager
                .loadFirstPage(dataFilter)
                .doOnEvent { response, _ -> response?.let { getTotal().postValue(it.total) } }
                .map {
                    // doOnEvent runs before observeOn, on the io thread, which is why total is set
                    // with postValue. Its response is null when the call fails, so total is posted
                    // only on success.
                    val list: List<ItemSearchResultList> = (
                        it.vacancies.map {
                            ItemSearchResultList(
                                it.toDataModel(),
                                this@SubscribeVacancyListFragmentViewModelImpl::onItemClick,
                                this@SubscribeVacancyListFragmentViewModelImpl::onItemStarClick,
                                isExtendedVacancySnippet
                            )
                        }
                        )
                    val newList = ArrayList<BaseListItem>()
                    newList.addAll(list)
                    // Both branches post true only for zero items: 0 items gives true, while 7 or
                    // 25 items give false.
                    if (newList.size < 20) isEmptyList().postValue(newList.size <= 0) else isEmptyList().postValue(
                        false)
                    newList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        it.printStackTrace()
                    },
                    onSuccess = {
                        callback.onResult(it, null, 1)
                        isLoading().value = false
                    }
                )
        }

        /**
         * params.key is the page to load, and the next key is key + 1; for example, key 1 loads
         * page 1 and passes 2 on. This method does not touch isEmptyList or isLoading.
         */
        override fun loadAfter(
            params: LoadParams<Long>,
            callback: LoadCallback<Long, BaseListItem>
        ) {
            // On error the throwable is only logged and the callback is not invoked.
            compositeDisposable += searchVacanciesManager
                .loadPage(page = params.key, dataFilter = dataFilter)
                .doOnEvent { response, _ -> response?.let { getTotal().postValue(it.total) } }
                .map {
                    val list = (
                        it.vacancies.map {
                            ItemSearchResultList(
                                it.toDataModel(),
                                this@SubscribeVacancyListFragmentViewModelImpl::onItemClick,
                                this@SubscribeVacancyListFragmentViewModelImpl::onItemStarClick,
                                isExtendedVacancySnippet
                            )
                        }
                        )

                    // Преобразовываем в список для работы
                    val newList = ArrayList<BaseListItem>()
                    newList.addAll(list)
                    newList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                    },
                    onSuccess = {
                        callback.onResult(it, params.key + 1)
                    }
                )
        }

        /**
         * loadInitial passes null as the previous key, so the list never needs to load pages
         * before the first one.
         */
        override fun loadBefore(
            params: LoadParams<Long>,
            callback: LoadCallback<Long, BaseListItem>
        ) {
            // Пустая реализация, т.к. в список не требуется возможности проитать ранее загруженый список
        }
    }

    /**
     * Предикат показывающий, авторизован ли пользователь
     */
    override fun getHasAuth(): MutableLiveData<Boolean> = hasAuthLazy

    /**
     * Данные созданой подписки
     */
    override fun getSubscriptionCreatedData(): SingleLiveEvent<DataSubscription> =
        subscriptionCreatedDataLazy

    /**
     * This and the getters below return lazily created LiveData, built on their first call.
     */
    override fun getTotal(): MutableLiveData<Int> = totalLazy

    override val vacanciesHandler: VacanciesHandler get() = vacanciesHandlerLazy

    override fun isEmptyList(): MutableLiveData<Boolean> = isEmptyListLazy

    override fun isFavorite(): MutableLiveData<Boolean> = isFavoriteLazy
}
