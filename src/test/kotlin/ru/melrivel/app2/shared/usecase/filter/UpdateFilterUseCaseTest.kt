/*
 * Checks UpdateQueryFilterUseCase against a recording repository. The repository holds one pending
 * and one applied SearchFilter, logs update, clear and apply calls in order, and keeps the filter
 * last passed to updateFilter. The identity checks show which of the two instances the use case
 * edits and hands back.
 */
package ru.melrivel.app2.shared.usecase.filter

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.query.UpdateQueryFilterUseCase

/** A filter edit goes into the pending filter; with applyChanges it starts from the applied one and is applied. */
class UpdateFilterUseCaseTest {

    private class Repository : FilterRepository {
        val current = SearchFilter(query = "pending")
        val applied = SearchFilter(query = "applied")
        val calls = mutableListOf<String>()
        var updated: SearchFilter? = null
        override fun getCurrentApplyFilter() = applied
        override fun getCurrentFilter() = current
        override fun updateFilter(searchFilter: SearchFilter) { calls += "update"; updated = searchFilter }
        override fun clearFilter(toDefault: Boolean) { calls += "clear" }
        override fun applyFilter() { calls += "apply" }
        override fun subscribeOnChangeFilter(): Observable<SearchFilter> = Observable.empty()
        override fun subscribeOnChangeApplyingFilter(): Observable<SearchFilter> = Observable.empty()
        override fun subscribeOnApplyingFilterCount(): Observable<Int> = Observable.empty()
    }

    @Test
    fun editWithoutApplyChangesOnlyUpdatesThePendingFilter() {
        val repository = Repository()
        UpdateQueryFilterUseCase(repository)("driver")

        // The very pending instance is passed back, so the use case edits it in place rather than
        // a copy, and its query becomes driver.
        assertSame(repository.current, repository.updated)
        assertEquals("driver", repository.current.query)
        assertEquals(listOf("update"), repository.calls)
    }

    @Test
    fun editWithApplyChangesStartsFromTheAppliedFilterAndAppliesAfterUpdating() {
        val repository = Repository()
        UpdateQueryFilterUseCase(repository)("driver", applyChanges = true)

        // With applyChanges, the applied instance is edited and passed to updateFilter, while the
        // pending one keeps its query.
        assertSame(repository.applied, repository.updated)
        assertEquals("pending", repository.current.query)
        // Apply comes only after update, and clear is not called in either test.
        assertEquals(listOf("update", "apply"), repository.calls)
    }
}
