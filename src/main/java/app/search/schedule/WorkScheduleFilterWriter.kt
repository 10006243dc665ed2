/*
 * Stores a list of FilterData as the work schedules of the shared search filter, the counterpart
 * of WorkScheduleFilterUseCase.
 */
package app.search.schedule

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class WorkScheduleFilterWriter(
    filterRepository: FilterRepository
): BaseUpdateFilterUseCase<Any>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: Any, searchFilter: SearchFilter) {
        // A value that is not a List throws ClassCastException, but element types are not checked
        // at this cast.
        val workSchedules = value as List<FilterData>
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        // toSet drops equal entries and keeps first-seen order. For example, [a, a, b] is stored
        // as {a, b}.
        searchFilter.filters?.workSchedules = workSchedules.toSet()
    }

}
