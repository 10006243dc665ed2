/*
 * Writes a chosen sort into a search filter through the SearchFilterUpdater base, which is built
 * on the filter repository.
 */
package app.search.sortfilter

import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort

class SortFilterWriter(repository: FilterRepository) : SearchFilterUpdater<Sort>(repository) {
    /**
     * Changes the given SearchFilter in place and leaves all of its other fields as they are.
     */
    override fun applyFilter(filter: Sort, searchFilter: SearchFilter) {
        searchFilter.sort = filter
    }
}
