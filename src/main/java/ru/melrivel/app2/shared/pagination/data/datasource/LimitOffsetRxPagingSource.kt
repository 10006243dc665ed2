/*
 * Turns an offset/limit endpoint into a Paging source whose keys are item offsets. Subclasses
 * implement loadSingle(offset, limit), and this class works out the previous and next keys.
 */
package ru.melrivel.app2.shared.pagination.data.datasource

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import io.reactivex.Single
import ru.melrivel.app2.shared.pagination.models.PagingResponse

abstract class LimitOffsetRxPagingSource<T : Any> : RxPagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val position = state.anchorPosition ?: return null
        val limit = state.config.pageSize
        // Recovers the offset of the page closest to the anchor. For example, prevKey 20 with
        // pageSize 20 gives 40; if prevKey is null, nextKey minus pageSize is used instead.
        return state.closestPageToPosition(position)?.prevKey?.let { it + limit }
            ?: state.closestPageToPosition(position)?.nextKey?.let { it - limit }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, T>> {
        // A null key means the first load, which starts at offset 0.
        val offset = params.key ?: 0
        val limit = params.loadSize

        // prevKey is clamped at 0, so offset 10 with limit 30 gives 0. A page shorter than the
        // limit ends the list: with limit 20, 15 items give no nextKey. Errors are returned as
        // LoadResult.Error instead of failing the Single.
        return loadSingle(offset, limit)
            // Turns a loaded chunk into a page keyed by offsets
            .map<LoadResult<Int, T>> { response ->
                LoadResult.Page(
                    data = response.items,
                    prevKey = if (offset == 0) null else maxOf(offset - limit, 0),
                    nextKey = if (response.items.size < limit) null else offset + limit
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

    abstract fun loadSingle(offset: Int, limit: Int): Single<PagingResponse<T>>
}
