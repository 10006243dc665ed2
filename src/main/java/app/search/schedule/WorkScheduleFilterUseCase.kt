/*
 * Exposes the work schedules stored in the shared search filter as a list model for subscribers of
 * BaseSubscribeSearchFilterUseCase.
 */
package app.search.schedule

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class WorkScheduleFilterUseCase(
    filterRepository: FilterRepository
): BaseSubscribeSearchFilterUseCase<List<FilterData>>(filterRepository) {
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> {
        // Copies the stored set into a new list. Missing filters or schedules give an empty list,
        // so subscribers never receive null.
        return searchFilter.filters?.workSchedules?.toList() ?: emptyList<FilterData>()
    }
}
