/*
 * Checks which of a repository's two filters EmployersOnlyWriter edits, using a fake
 * FilterRepository that hands out two distinct SearchFilter instances. The fake records the order
 * of update, clear and apply calls, so the test can also see whether the writer applied the
 * change.
 */
package app.search.filter

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository

/** A temporary update edits the applied filter and applies it; a permanent one only saves the pending filter. */
class EmployersOnlyWriterTest {

    /**
     * current and applied are separate objects, so assertSame identifies which one was passed to
     * updateFilter. The subscription methods emit nothing.
     */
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
    fun updateWritesTheFlagIntoTheChosenFilterAndAppliesOnlyWhenTemporary() {
        val permanent = Repository()
        // With the second flag false, only the pending filter is updated and nothing is applied.
        EmployersOnlyWriter(permanent).updateFilter(true, false)
        assertSame(permanent.current, permanent.updated)
        // The flag is set on the repository's own instance, the same object that was passed back
        // to updateFilter.
        assertTrue(permanent.current.filters!!.isEmployersOnly)
        assertEquals(listOf("update"), permanent.calls)

        val temporary = Repository()
        EmployersOnlyWriter(temporary).updateFilter(true, true)
        assertSame(temporary.applied, temporary.updated)
        assertTrue(temporary.applied.filters!!.isEmployersOnly)
        assertEquals(listOf("update", "apply"), temporary.calls)
    }
}
