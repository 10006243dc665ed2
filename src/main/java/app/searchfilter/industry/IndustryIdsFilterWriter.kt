/*
 * Writes a new industry id list into a search filter for the base updater, replacing any list
 * already there.
 */
package app.searchfilter.industry

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class IndustryIdsFilterWriter(filterRepository: FilterRepository) :
    SearchFilterUpdater<List<FilterData>>(filterRepository) {
    override fun applyFilter(filter: List<FilterData>, searchFilter: SearchFilter) {
        // Creating an empty Filter first keeps the safe call below from skipping the assignment
        // when filters was null.
        searchFilter.filters = searchFilter.filters ?: Filter()
        searchFilter.filters?.industryIds = filter
    }
}
