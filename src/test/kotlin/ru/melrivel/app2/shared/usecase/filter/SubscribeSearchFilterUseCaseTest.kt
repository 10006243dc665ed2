/*
 * Feeds BaseSubscribeSearchFilterUseCase a repository whose two filter streams each emit one
 * SearchFilter, told apart by query. The subclass maps a filter to its query string, so the
 * emitted string shows which stream the flag chose.
 */
package ru.melrivel.app2.shared.usecase.filter

import io.reactivex.Observable
import org.junit.Test
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

/** isActual = true follows the applied filter, false the filter being edited; each value goes through the subclass mapping. */
class SubscribeSearchFilterUseCaseTest {

    private class Repository : FilterRepository {
        override fun getCurrentApplyFilter() = SearchFilter(query = "applied")
        override fun getCurrentFilter() = SearchFilter(query = "pending")
        override fun updateFilter(searchFilter: SearchFilter) = Unit
        override fun clearFilter(toDefault: Boolean) = Unit
        override fun applyFilter() = Unit
        /**
         * Each stream emits once and completes, so the test observer sees a single value.
         */
        override fun subscribeOnChangeFilter(): Observable<SearchFilter> = Observable.just(getCurrentFilter())
        override fun subscribeOnChangeApplyingFilter(): Observable<SearchFilter> = Observable.just(getCurrentApplyFilter())
        override fun subscribeOnApplyingFilterCount(): Observable<Int> = Observable.empty()
    }

    /**
     * The mapping returns the query, so applied or pending in the output names the stream that was
     * followed.
     */
    private val useCase = object : BaseSubscribeSearchFilterUseCase<String?>(Repository()) {
        override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter) = searchFilter.query
    }

    @Test
    fun isActualPicksTheAppliedFilterStream() {
        useCase(true).test().assertValue("applied")
        useCase(false).test().assertValue("pending")
    }
}
