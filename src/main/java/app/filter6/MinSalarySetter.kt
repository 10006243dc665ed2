/*
 * Writes a minimum salary into a search filter through the SearchFilterUpdater base.
 */
package app.filter6

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class MinSalarySetter(repository: FilterRepository) : SearchFilterUpdater<Int>(repository) {

    override fun applyFilter(value: Int, searchFilter: SearchFilter) {
        // A filter object is created first when missing, because otherwise the safe call below
        // would drop the value without any effect.
        if (searchFilter.filters == null) searchFilter.filters = Filter()
        searchFilter.filters?.minSalary = value
    }
}
