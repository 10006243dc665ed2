/*
 * A SearchFilterUpdater that overwrites the filter's query with the given string.
 */
package app.queryfilter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class RecentQueriesStore(repository: FilterRepository) : SearchFilterUpdater<String>(repository) {

    override fun applyFilter(value: String, searchFilter: SearchFilter) {
        searchFilter.query = value
    }

}
