package app.searchfilter.industry

import repository.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class IndustryIdsFilterWriter(filterRepository: FilterRepository) :
    SearchFilterUpdater<List<Int>>(filterRepository) {
    override fun applyFilter(filter: List<Int>, searchFilter: SearchFilter) {
        // Create the Filter first. Otherwise the safe-call assignment below would silently drop
        // the ids when filters is null.
        searchFilter.filters = searchFilter.filters ?: Filter()
        // Replaces the whole list rather than merging with existing ids.
        searchFilter.filters?.industryIds = filter
    }
}
