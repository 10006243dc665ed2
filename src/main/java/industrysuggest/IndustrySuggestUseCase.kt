package industrysuggest

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetIndustrySuggestUseCase

/**
 * Industry facets matching the typed text, as the rows of the industry suggester; an industry
 * already in the filter comes back ticked.
 */
class IndustrySuggestUseCase(private val getIndustrySuggestUseCase: GetIndustrySuggestUseCase) {

    operator fun invoke(query: String, selected: List<FilterData>): PagingSource<Int, FilterData> =
        object : RxPagingSource<Int, FilterData>() {

            // The facets are filtered locally, so one page of up to loadSize rows holds them all.
            override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FilterData>> =
                getIndustrySuggestUseCase(params.loadSize, query)
                    .map<LoadResult<Int, FilterData>> { items ->
                        LoadResult.Page(
                            data = items.map { item ->
                                FilterData(item.id, item.name, selected.any { it.id == item.id }, item.count)
                            },
                            prevKey = null,
                            nextKey = null
                        )
                    }
                    .onErrorReturn { LoadResult.Error(it) }

            override fun getRefreshKey(state: PagingState<Int, FilterData>): Int? = null
        }
}
