package app.holders.suggest

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetProfessionSuggestUseCase

/**
 * Profession (specialization) facets matching the typed text, as the rows of the specialization
 * suggester; a profession already in the filter comes back ticked.
 */
class ProfessionSuggestUseCase(private val getProfessionSuggestUseCase: GetProfessionSuggestUseCase) {

    operator fun invoke(query: String, selected: List<FilterData>): PagingSource<Int, FilterData> =
        object : RxPagingSource<Int, FilterData>() {

            // The facets are filtered locally, so one page of up to loadSize rows holds them all.
            override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FilterData>> =
                getProfessionSuggestUseCase(params.loadSize, query)
                    .map<LoadResult<Int, FilterData>> { items ->
                        LoadResult.Page(
                            data = items.map { item ->
                                FilterData(item.id, item.name.orEmpty(), selected.any { it.id == item.id }, item.count)
                            },
                            prevKey = null,
                            nextKey = null
                        )
                    }
                    .onErrorReturn { LoadResult.Error(it) }

            override fun getRefreshKey(state: PagingState<Int, FilterData>): Int? = null
        }
}
