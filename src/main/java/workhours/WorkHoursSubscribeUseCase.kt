/*
 * Turns the work-hours set in a SearchFilter back into a list for subscribers. It is the reverse
 * of WorkHoursFilterUpdater.
 */
package workhours

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class WorkHoursSubscribeUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase<List<FilterData>>(filterRepository) {
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> {
        // A missing Filter or missing work hours give an empty list, never null. The list order
        // follows the set's iteration order, not the order of selection.
        return searchFilter.filters?.workHours?.toList() ?: emptyList<FilterData>()
    }
}
