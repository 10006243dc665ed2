/*
 * Shows a fixed list of vacancy ids as a paged list by fetching each page's vacancies from the API
 * and wrapping each one in a clickable list item. The paging source slices the id list by position
 * and offset, so the request size follows the page size. A shared favourite-state map from the
 * vacancies handler is observed for the view model's whole life and patched into items already
 * loaded. Clicks and favourite toggles go back out as single live events or as a favourite request
 * whose result is reported to the handler.
 */
package ru.melrivel.app2.ui.screen.search_result_by_id.fragment

import android.util.SparseIntArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.paging.toLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

class SearchResultByIdFragmentViewModelImpl(
    private val ids: List<Int>,
    private val vacancyUseCase: VacancyUseCase,
    private val vacanciesHandler: VacanciesHandler,
    private val favoriteUseCase: FavoriteUseCase
) : BaseViewModelImpl(), SearchResultByIdFragmentViewModel {

    companion object {
        private const val PAGE_SIZE = 40

        /**
         * Field names sent with every page request.
         */
        private val VACANCY_FIELDS = listOf(
            "id",
            "places",
            "is_favourite",
            "title",
            "salary",
            "is_promoted",
            "company",
            "short_description",
            "response",
            "places_summary"
        )

        /**
         * Default returned by the state map for ids it has no entry for, so a missing id is told
         * apart from a real state.
         */
        private const val NO_CACHE= -1
    }

    /**
     * Placeholders are off, so the initial load may report results without a total count.
     */
    override val items: LiveData<PagedList<BaseListItem>> by lazy {
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()

        dataSourceFactory.toLiveData(config)
    }

    override val authorize: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }

    override val showVacancy: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }

    override val showEmptyView: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * observeForever is not tied to a lifecycle, so the observer must be removed here or it
     * outlives the view model.
     */
    override fun onCleared() {
        super.onCleared()

        vacanciesHandler.vacancyStateData.removeObserver(vacancyStateObserver)
    }

    // Applies favourite state changes (1 = favourite) to the already loaded items
    private val vacancyStateObserver = Observer<SparseIntArray?>{
        if (it == null) return@Observer

        // Only loaded items are in the snapshot, and every one is an ItemSearchResultList because
        // the factory wraps each vacancy in one, so the cast holds.
        items.value?.snapshot()?.forEach { item ->
            item as ItemSearchResultList
            val vacancy = item.getItem()
            val state = it[vacancy.id, NO_CACHE]
            if (state != NO_CACHE) {
                val isFavourite = state == 1
                if (vacancy.isFavorite != isFavourite) {
                    vacancy.isFavorite = isFavourite
                    item.updateFavoriteState(isFavourite)
                }
            }
        }
    }

    /**
     * Declared after vacancyStateObserver and before init, so both are set when init registers the
     * observer.
     */
    private val dataSourceFactory = PaginationDataSourceFactory()

    init {
        vacanciesHandler.vacancyStateData.observeForever(vacancyStateObserver)
    }

    inner class PaginationDataSourceFactory : DataSource.Factory<Int, BaseListItem>() {
        override fun create(): DataSource<Int, BaseListItem> {
            return PaginationDataSource().map { vacancy ->
                ItemSearchResultList(
                        dataSearchVacancyResult = vacancy,
                        onClick = { onVacancyClick(vacancy) },
                        onStarClick = { onFavoriteChangeClick(vacancy) }
                )
            }
        }
    }

    inner class PaginationDataSource : PositionalDataSource<DataVacancy>() {

        override fun loadInitial(
            params: LoadInitialParams,
            callback: LoadInitialCallback<DataVacancy>
        ) {
            // No ids means a total of zero and no request. The empty view is posted directly on
            // this path.
            if (ids.isEmpty()) {
                callback.onResult(emptyList(), params.requestedStartPosition, 0)
                showEmptyView.postValue(true)

                return
            }

            isLoading().postValue(true)

            loadData(
                limit = params.pageSize,
                offset = params.requestedStartPosition
            ) {
                try {
                    // No total is passed, so paging continues until a page comes back empty,
                    // even if the server returns fewer vacancies.
                    callback.onResult(it, params.requestedStartPosition)
                } catch (throwable: Throwable) {
                }

                isLoading().postValue(false)

                // An error in loadData also returns an empty list, so a failed first page shows
                // the empty view too.
                showEmptyView.postValue(it.isEmpty())
            }
        }

        override fun loadRange(
            params: LoadRangeParams,
            callback: LoadRangeCallback<DataVacancy>
        ) {
            loadData(
                limit = params.loadSize,
                offset = params.startPosition
            ) {
                try {
                    callback.onResult(it)
                } catch (throwable: Throwable) {
                }
            }
        }

        private fun loadData(
            limit: Int,
            offset: Int,
            onResult: (List<DataVacancy>) -> Unit
        ) {
            // Example with 50 ids, offset 40 and limit 40: to is 79, so the slice is clamped to
            // 40..49 and only 10 ids are requested.
            val to = offset + limit - 1

            // An offset past the last id, such as 50 with 50 ids, returns an empty page without a
            // request, which ends paging.
            if (offset > ids.size - 1) {
                onResult(emptyList())

                return
            }

            val slice = ids.slice(offset..if (to <= ids.size - 1) to else ids.size - 1)
            val request = ApiV4VacanciesRequest(fields = VACANCY_FIELDS, vacancyIds = slice)

            // The request stays in compositeDisposable, so it is disposed with the view model. No
            // scheduler is set here, so the callbacks run on whatever thread the use case emits
            // on.
            compositeDisposable += vacancyUseCase.getVacanciesById(request)
                .map { it.response.vacancies?.map { vacancy -> vacancy.toDataModel() } ?: emptyList() }
                .subscribeBy(
                    onError = {
                        it.printStackTrace()

                        isLoading().postValue(false)
                        onResult.invoke(emptyList())
                    },
                    onSuccess = {
                        onResult.invoke(it)
                    }
                )
        }
    }

    private fun onFavoriteChangeClick(vacancy: DataVacancy) {
        val id = vacancy.id
        val isFavourite = vacancy.isFavorite
        // The action comes from the state before the click: a favourite vacancy is removed and any
        // other one is added.
        val action = if (isFavourite) {
            ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
        } else {
            ApiV4FavoriteActionType.ADD_TO_FAVORITE
        }

        compositeDisposable += favoriteUseCase.sendVacancyFavoriteAction(id, action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()

                    if (it is UnauthorizedException) {
                        authorize.call()
                    }
                },
                onSuccess = {
                    vacanciesHandler.vacancyState(id, !isFavourite)
                }
            )
    }

    /**
     * postValue lets the event be sent from any thread.
     */
    private fun onVacancyClick(vacancy: DataVacancy) {
        showVacancy.postValue(vacancy.id)
    }
}
