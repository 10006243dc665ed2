package ru.melrivel.app2.shared.pagination.data.datasource

import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.rxjava2.RxPagingSource
import app.listing.PagedItems
import io.reactivex.Single

/**
 * Пэйджинг поставщик на основе [RxPagingSource].
 * */
abstract class BaseRxPagingSource<T : Any> : RxPagingSource<Int, T>() {

    final override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts from the closest page's own offset, taken from its next key or, on
            // the last page, from its previous key; when no page is found, loading restarts from offset 0.
            anchorPage?.nextKey?.minus(anchorPage.data.size)
                ?: anchorPage?.prevKey?.plus(state.config.pageSize)
                ?: 0
        }
    }

    final override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, T>> {
        // A null key means the first load, which starts at offset 0. The load size can differ from
        // config.pageSize on the initial load, so offsets step by the actual load size.
        val index = params.key ?: 0
        val pageSize = params.loadSize
        return loadPage(index, pageSize)
            .map<LoadResult<Int, T>> { pagedItems ->
                // Offset-based keys: step back and forward by the page size
                val nextIndex = index + pageSize
                // No previous page exists at offset 0, and the previous key is clamped so it never
                // goes negative. A next key is given only while the offset is below the total
                // count; a null total stops paging after this page.
                LoadResult.Page(
                    data = pagedItems.items,
                    prevKey = if (index == 0) null else maxOf(index - pageSize, 0),
                    nextKey = if (nextIndex < (pagedItems.total ?: 0)) nextIndex else null
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

    /**
     * Метод загрузки страницы.
     * @return Пэйджинговые данные: контент и общее количество доступных данных.
     */
    abstract fun loadPage(index: Int, pageSize: Int): Single<PagedItems<T>>
}
