/*
 * Shows vacancies found by a group tag as a paged list and holds the state the screen observes.
 * refresh resets SearchByTagVacanciesManager and publishes a new TransactionDataSource. That
 * source loads pages from the manager on an io thread and turns each vacancy into a list item
 * wired to this view model's click, star and region handlers. Totals, emptiness, loading and
 * errors go out through LiveData. Item clicks become one-shot events. Favorite actions go through
 * FavoriteUseCase and change isFavorite only when the response reports success.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.fragment

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.search.SearchByTagVacanciesManager
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import ru.melrivel.app2.ui.screen.search_result_by_tag.item.ItemSearchByTagResultList

class SearchResultByTagFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val vacancyUseCase: VacancyUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val searchByTagVacanciesManager: SearchByTagVacanciesManager,
) : BaseViewModelImpl(), SearchResultByTagFragmentViewModel {

    override val vacancyFavoriteClickData: MutableLiveData<ItemSearchByTagResultList> = SingleLiveEvent()
    override val vacancyRegionClickData: MutableLiveData<String> = SingleLiveEvent()
    /**
     * Holds the next-page link of the first page. loadInitial writes it and loadAfter compares
     * against it. It stays empty until a first page arrives.
     */
    var nextPageStr: String = ""
    override val hasAuth: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * The LiveData is built on first call, and the same instance is returned afterwards.
     */
    private val isFavoriteLazy = lazy { MutableLiveData<Boolean>() }
    override fun isFavorite(): MutableLiveData<Boolean> = isFavoriteLazy.value
    private val isEmptyListLazy = lazy { MutableLiveData<Boolean>() }
    override fun isEmptyList(): MutableLiveData<Boolean> = isEmptyListLazy.value
    override val dataSource: MutableLiveData<TransactionDataSource> = MutableLiveData()
    override val vacancyClickData: MutableLiveData<DataVacancy> = SingleLiveEvent()
    /**
     * Resolved from Koin on first access, not at construction.
     */
    override val vacanciesHandler: VacanciesHandler by lazy { getKoin().get<VacanciesHandler>() }
    override val total: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    override val vacancies: MutableLiveData<MutableList<DataVacancy>> by lazy { MutableLiveData<MutableList<DataVacancy>>() }

    override fun onCleared() {
        super.onCleared()

        // Resets the manager's paging state so it does not carry over once this view model is
        // gone.
        searchByTagVacanciesManager.reset()
    }

    override fun refresh(groupTag: String) {
        // Resets the manager before a new source exists, so its loadFirstPage starts from clean
        // state. Replacing dataSource.value is what makes a new paged list possible.
        searchByTagVacanciesManager.reset()
        dataSource.value = TransactionDataSource(groupTag)
    }

    override fun sendFavoriteVacancyAction(
        vacancy: Int,
        action: ApiV4FavoriteActionType
    ) {
        // doOnError publishes a parsed v4 error to apiV4Error if one can be extracted. The
        // subscriber's onError then only prints the trace.
        val subscriber = favoriteUseCase.sendVacancyFavoriteAction(vacancy, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                (ApiErrorProcessor.extractV4Error(throwable))?.let {
                    apiV4Error.value = it
                }
            }

        compositeDisposable += subscriber.subscribeBy(
            onError = { it.printStackTrace() },
            onSuccess = {
                if (!it.response.vacancies.isNullOrEmpty() && it.response.vacancies?.first()?.isSucceed == true) {
                    // Reached only when the response has at least one vacancy and the first one
                    // reports isSucceed true. Other action types leave isFavorite untouched.
                    when (action) {
                        ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> {
                            isFavorite().value = false
                        }
                        ApiV4FavoriteActionType.ADD_TO_FAVORITE -> {
                            isFavorite().value = true
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    override fun onItemStarClick(itemSearchResultList: ItemSearchByTagResultList) {
        // A null authData value sets hasAuth to false instead of emitting the clicked item.
        authManager.authData.value.let {
            if (it != null) {

                vacancyFavoriteClickData.value = itemSearchResultList

            } else {
                hasAuth.value = false
            }
        }
    }

    override fun onItemClick(vacancy: DataVacancy) {
        vacancyClickData.value = vacancy
    }

    override fun onItemRegionClick(position: Int) {
        // The position indexes the manager's result list, so that list must be non-null and the
        // index in range, or this throws. A null groupTag is sent as an empty string.
        vacancyRegionClickData.value = searchByTagVacanciesManager.getResultData().value!![position].groupTag.orEmpty()
    }

    override fun resetVacancyState() {
        vacanciesHandler.resetVacancyState()
    }

    /**
     * Declared inner so it can use the view model's compositeDisposable, LiveData and item
     * handlers. Pages are keyed by Long page number.
     */
    inner class TransactionDataSource(val groupTag: String) :
        PageKeyedDataSource<Long, BaseListItem>() {

        override fun loadInitial(
            params: LoadInitialParams<Long>,
            callback: LoadInitialCallback<Long, BaseListItem>
        ) {

            // Work runs on io and results are delivered on the main thread, which is why the
            // handlers below set LiveData with .value.
            val subscriber = searchByTagVacanciesManager.loadFirstPage(groupTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            compositeDisposable += subscriber.subscribeBy(
                onError = {
                    isLoading().value = false
                    errorData.value = it
                    it.printStackTrace()
                },
                onSuccess = { response ->
                    val similar = response.similar ?: 0
                    val total = response.total ?: 0
                    this@SearchResultByTagFragmentViewModelImpl.total.value = total + similar
                    val list = ArrayList<ItemSearchByTagResultList>().apply {
                        // A null data field yields an empty page rather than a failure.
                        addAll(response.data?.map {
                            ItemSearchByTagResultList(
                                it.toDataModel(),
                                ::onItemClick,
                                ::onItemStarClick,
                                ::onItemRegionClick
                            )
                        }.orEmpty())
                    }
                    if(list.size < 20) {
                        // Under 20 items, the list counts as empty only at zero: 0 items gives
                        // true, 7 gives false. With 20 or more it is false.
                        isEmptyList().value = list.size <= 0
                    } else {
                        isEmptyList().value = false
                    }

                    callback.onResult(list, null, 1L)
                    nextPageStr = response.links?.nextPage.orEmpty()
                    isLoading().value = false
                }
            )
        }

        override fun loadAfter(
            params: LoadParams<Long>,
            callback: LoadCallback<Long, BaseListItem>
        ) {
            // Pages are keyed by number: the first page hands back key 1, and each later page
            // passes params.key + 1. A response whose next link equals nextPageStr, which
            // loadInitial stores, is the first page again and is not delivered. Other pages are
            // delivered, with no next key when the next link is empty, so paging stops there.
            compositeDisposable += searchByTagVacanciesManager.loadPage(params.key, groupTag)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        errorData.postValue(it)
                        it.printStackTrace()
                    },
                    onSuccess = { response ->

                        val list = ArrayList<ItemSearchByTagResultList>().apply {
                            // There is no observeOn here, so this runs off the main thread, which
                            // is why errors use postValue. A null data field again gives an empty
                            // page.
                            addAll(response.data?.map {
                                ItemSearchByTagResultList(
                                    it.toDataModel(),
                                    ::onItemClick,
                                    ::onItemStarClick,
                                    ::onItemRegionClick
                                )
                            }.orEmpty())
                        }

                        val nextKey = response.links?.nextPage?.takeIf { it.isNotEmpty() && nextPageStr != response.links?.nextPage }
                            ?.let {
                                // Example: with params.key 3 and a distinct, non-empty next link,
                                // the next key is 4.
                                params.key + 1
                            }
                        if (response.links?.nextPage != nextPageStr) callback.onResult(list, nextKey)
                    }
                )
        }

        /**
         * The callback is not invoked, so no pages are loaded before the first one.
         */
        override fun loadBefore(
            params: LoadParams<Long>,
            callback: LoadCallback<Long, BaseListItem>
        ) {
            // No implementation
        }

    }

}
