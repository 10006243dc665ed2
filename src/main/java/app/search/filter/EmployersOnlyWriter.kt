/*
 * Writes the employers-only flag into a search filter, first creating an empty Filter when none
 * exists so the assignment is not lost.
 */
package app.search.filter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class EmployersOnlyWriter(filterRepository: FilterRepository) : SearchFilterUpdater<Any?>(filterRepository) {
    override fun applyFilter(value: Any?, searchFilter: SearchFilter) {
        // value must be a Boolean. Null or any other type throws here, before the filter is
        // changed.
        val employersOnly = value as Boolean
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.isEmployersOnly = employersOnly
    }
}
