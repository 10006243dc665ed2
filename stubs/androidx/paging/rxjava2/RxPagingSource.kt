// Replacement for androidx.paging:paging-rxjava2 (no version served): a PagingSource that loads its pages through an Rx Single.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    /** Loads one page; disposed when the load is cancelled. */
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}
