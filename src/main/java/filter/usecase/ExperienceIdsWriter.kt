package filter.usecase

import repository.FilterRepository
import app.filter.base.SearchFilterUpdater
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class ExperienceIdsWriter(
    filterRepository: FilterRepository
): SearchFilterUpdater(filterRepository) {
    /**
     * Unchecked cast: a value other than a list throws ClassCastException, and null throws too.
     */
    override fun applyFilter(filter: Any?, searchFilter: SearchFilter) {
        val ids = filter as List<Int>
        // Creates filters on demand so the ids are stored even when none were set before.
        if(searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.experienceIds = ids
    }
}
