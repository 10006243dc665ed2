package schedulefilter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

/**
 * Writes the chosen employment types into the search filter (the filter's employments).
 */
class ScheduleFilterUpdater(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<List<FilterData>>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: List<FilterData>, searchFilter: SearchFilter) {
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        // Stored as a set, so a type chosen twice is kept once.
        searchFilter.filters?.employments = value.toSet()
    }
}
