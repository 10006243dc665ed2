/*
 * Backs a screen that shows one company's vacancies as a paged list. An observer, registered at
 * construction, stores each new filter and calls refresh. Refresh resets the manager and publishes
 * a fresh TransactionDataSource, whose loadInitial and loadAfter fetch pages for the stored
 * company id and filter. Each vacancy becomes a list item whose click and star callbacks route
 * back into this view model. Results go out through LiveData, and every Rx subscription is added
 * to compositeDisposable.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PageKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.search.SearchCompanyVacanciesManager
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

class SearchCompanyVacanciesFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val authManager: AuthManager,
    private val searchCompanyVacanciesManager: SearchCompanyVacanciesManager,
    private val favoriteUseCase: FavoriteUseCase,
    private val abTestingManager: ABTestingManager,
) : BaseViewModelImpl(), SearchCompanyVacanciesFragmentViewModel {

    /**
     * Starts at 0, not null, so a page load before setCompanyId requests company 0 instead of
     * failing the force-unwrap.
     */
    private var companyId: Int? = 0

    override val vacancyClickData: MutableLiveData<DataVacancy> = SingleLiveEvent()
    override val vacancyFavoriteClickData: MutableLiveData<ItemSearchResultList> = SingleLiveEvent()
    override val vacancyRegionClickData: MutableLiveData<DataVacancy> = SingleLiveEvent()
    override val isFavorite: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    override val hasAuth: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Gets a new instance on every refresh; a new PageKeyedDataSource starts again from
     * loadInitial, so the list reloads with the current filter.
     */
    override val dataSource = MutableLiveData<TransactionDataSource>()

    override val vacanciesHandler: VacanciesHandler by getKoin().rootScope.inject()

    override fun resetVacancyState() {
        vacanciesHandler.resetVacancyState()
    }

    /**
     * Because it is attached with observeForever, it stays active regardless of any lifecycle, and
     * onCleared must remove it.
     */
    private val filterObserver: Observer<DataFilter> by lazy {
        Observer<DataFilter> {
            dataFilter = it
            refresh()
        }
    }

    /**
     * Stays null until the filter LiveData delivers a value, and is passed to the manager as it
     * is.
     */
    private var dataFilter: DataFilter? = null
    private var isExtendedVacancySnippet:Boolean = false

    /**
     * The A/B flag is read once, so every item built later uses this value even if the flag
     * changes.
     */
    init {
        isExtendedVacancySnippet = abTestingManager.isExtendedVacancySnippet()
        // observeForever delivers a value already set right away, which triggers a refresh.
        // Initializers run in source order, so dataFilter's null default has already run and
        // cannot overwrite that delivered filter.
        filterHandler.filterData.observeForever(filterObserver)
    }

    /**
     * Unregisters the forever observer and clears the manager's paging state.
     */
    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        searchCompanyVacanciesManager.reset()
    }

    /**
     * Sets isLoading to true; only loadInitial's success or error handler sets it back to false.
     */
    override fun refresh() {
        isLoading.value = true
        searchCompanyVacanciesManager.reset()
        dataSource.value = TransactionDataSource()
    }

    override fun onItemClick(vacancy: DataVacancy) {
        vacancyClickData.value = vacancy
    }

    override fun onItemStarClick(itemSearchResultList: ItemSearchResultList) {
        //проверка авторизации
        if (authManager.authData.value != null) {
            vacancyFavoriteClickData.value = itemSearchResultList
        } else {
            //нет авторизации - сообщаем через hasAuth
            hasAuth.value = false
        }
    }

    override fun onItemRegionClick(vacancy: DataVacancy) {
        vacancyRegionClickData.value = vacancy
    }

    override fun setCompanyId(companyId: Int) {
        this.companyId = companyId
    }

    /**
     * doOnError runs before the onError handler, so a parsed V4 error is published to apiV4Error
     * before the stack trace is printed.
     */
    override fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType) {

        compositeDisposable += favoriteUseCase.sendVacancyFavoriteAction(
            vacancy,
            action
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                val response = ApiErrorProcessor.extractV4Error(it)
                if (response != null)
                    apiV4Error.value = response
            }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = { response ->
                    val vacancyStatus = response.response.vacancies?.let {
                        if (it.isNotEmpty())
                            it.first()
                        else
                            null
                    }
                    if (vacancyStatus != null && vacancyStatus.isSucceed()) {
                        // isFavorite changes only for the add and remove actions; any other action
                        // type is ignored.
                        when (action) {
                            ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> isFavorite.value = false
                            ApiV4FavoriteActionType.ADD_TO_FAVORITE -> isFavorite.value = true
                            else -> {} //пропускаем другие случаи
                        }
                    }
                }
            )
    }

    /**
     * Keys are page numbers: loadInitial hands over 2 as the next key, and loadAfter loads
     * params.key and returns params.key + 1, so pages go 1, 2, 3 and so on.
     */
    inner class TransactionDataSource : PageKeyedDataSource<Long, BaseListItem>() {
        override fun loadInitial(
            params: LoadInitialParams<Long>,
            callback: LoadInitialCallback<Long, BaseListItem>
        ) {
            // On error only isLoading is cleared; the callback is never called, so the list gets
            // no items.
            compositeDisposable +=
                searchCompanyVacanciesManager.loadFirstPage(companyId!!, dataFilter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            isLoading.value = false
                            it.printStackTrace()
                        },
                        onSuccess = { response ->
                            val listItems =
                                response.data?.map {
                                    ItemSearchResultList(
                                        it.toDataModel(),
                                        this@SearchCompanyVacanciesFragmentViewModelImpl::onItemClick,
                                        this@SearchCompanyVacanciesFragmentViewModelImpl::onItemStarClick,
                                        isExtendedVacancySnippet
                                    )
                                } ?: emptyList()
                            callback.onResult(listItems, null, 2)
                            isLoading.value = false
                        }
                    )
        }

        override fun loadAfter(
            params: LoadParams<Long>, callback: LoadCallback<Long, BaseListItem>
        ) {
            // This chain has no observeOn, so the callback runs on the io scheduler and isLoading
            // is not touched.
            compositeDisposable +=
                searchCompanyVacanciesManager.loadPage(companyId!!, params.key, dataFilter)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = { response ->
                            callback.onResult(
                                response?.data?.map {
                                    ItemSearchResultList(
                                        it.toDataModel(),
                                        this@SearchCompanyVacanciesFragmentViewModelImpl::onItemClick,
                                        this@SearchCompanyVacanciesFragmentViewModelImpl::onItemStarClick,
                                        isExtendedVacancySnippet
                                    )
                                } ?: emptyList<ItemSearchResultList>(), params.key + 1
                            )
                        }
                    )
        }

        /**
         * Left empty, since loadInitial passes a null previous key.
         */
        override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, BaseListItem>) {}
    }

}
