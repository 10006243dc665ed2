/*
 * Maps the SearchFilter's schedule ids to the List<FilterData> that subscribers of the schedule
 * filter observe.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.schedule

import ru.melrivel.app2.features.search.domain.entity.FilterData
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import ru.melrivel.app2.features.search.domain.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeScheduleFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<List<FilterData>>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> {
        // toList copies the stored collection into a new list, and a null filters block or null
        // scheduleIds both give an empty list.
        return searchFilter.filters?.scheduleIds?.toList() ?: emptyList()
    }
}
