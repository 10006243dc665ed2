/*
 * Maps a SearchFilter to the schedule entries it holds, for BaseSubscribeSearchFilterUseCase.
 */
package ru.melrivel.app2.shared.usecase.filter.schedule

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeScheduleFilterUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase<List<FilterData>>(filterRepository) {
    /**
     * Absent filters or scheduleIds give an empty list, never null, and toList copies the set in
     * its iteration order.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> =
        searchFilter.filters?.scheduleIds?.toList() ?: emptyList()
}
