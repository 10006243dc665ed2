/*
 * Turns typed suggest queries into paged, filtered suggestion results exposed as LiveData. Each
 * query from suggestSubject raises resultEvent, is debounced, then gets its own Pager, and
 * switchMap drops the previous query's pager. Subclasses supply the paging source and may override
 * the filter.
 */
package ru.melrivel.app2.shared.suggester.presentation.base

import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.filter
import androidx.paging.map
import androidx.paging.rxjava2.flowable
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import java.util.concurrent.TimeUnit

abstract class BasePagingSuggestFragmentViewModelImpl<R : Any> : BaseSuggestFragmentViewModelImpl<R>(), BasePagingSuggestFragmentViewModel<R> {

    /**
     * Built on first access. cachedIn keeps loaded pages tied to this view model's scope.
     */
    private val suggestResultPaging: LiveData<PagingData<SuggestResult<R>>> by lazy {
        // onErrorReturn makes a failed pager emit empty data, which keeps later queries flowing.
        // The filter checks the current suggest text, or an empty string when it is null, rather
        // than the page's query.
        val results = suggestSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { resultEvent.value = true }
            .debounce(debounceMillis, TimeUnit.MILLISECONDS)
            .switchMap { query ->
                Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { createPagingSource(query) }
                    .flowable
                    .map { pagingData ->
                        pagingData.map { data -> SuggestResult(query, data) }
                    }
                    .onErrorReturn { PagingData.empty() }
            }
            .map { pagingData -> pagingData.filter { data -> !isFilteredOut(data.data, suggestTextLiveData.value.orEmpty()) } }
            .doOnError { it.printStackTrace() }
        results.toLiveData().cachedIn(this)
    }

    abstract fun createPagingSource(query: String): PagingSource<Int, R>

    /**
     * By default no item is filtered out.
     */
    open fun isFilteredOut(resultData: R, query: String): Boolean = false

    /**
     * Set to true for every incoming query before debounce.
     */
    private val resultEvent = SingleLiveEvent<Boolean>()

    final override fun getResultEvent(): SingleLiveEvent<Boolean> = resultEvent

    final override fun getSuggestResults(): LiveData<PagingData<SuggestResult<R>>> = suggestResultPaging
}
