/*
 * Writes a chosen schedule list back into the SearchFilter, creating the filters block first if it
 * is null.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.schedule

import ru.melrivel.app2.features.search.domain.entity.FilterData
import ru.melrivel.app2.features.search.domain.entity.filterresponse.Filter
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import ru.melrivel.app2.features.search.domain.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateScheduleFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<List<FilterData>>(filterRepository) {

    override fun setLocalFilterToSearchFilter(
        filter: List<FilterData>,
        searchFilter: SearchFilter
    ) {
        if (searchFilter.filters == null) searchFilter.filters = Filter()
        // This replaces the stored ids rather than merging with them. toMutableSet drops
        // duplicates by equality, so a list [a, a, b] is stored as {a, b}.
        searchFilter.filters?.scheduleIds = filter.toMutableSet()
    }
}
