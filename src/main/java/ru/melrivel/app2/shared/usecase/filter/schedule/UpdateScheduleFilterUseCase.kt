/*
 * Stores a chosen list of schedule entries into the search filter, mirroring what
 * SubscribeScheduleFilterUseCase reads back.
 */
package ru.melrivel.app2.shared.usecase.filter.schedule

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateScheduleFilterUseCase(filterRepository: FilterRepository) : BaseUpdateFilterUseCase<List<FilterData>>(filterRepository) {
    override fun setLocalFilterToSearchFilter(value: List<FilterData>, searchFilter: SearchFilter) {
        // An empty Filter is created when it is missing, so the safe-call assignment below
        // actually takes effect.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        // toSet drops duplicates by equals, so a list [a, a, b] is stored as {a, b}.
        searchFilter.filters?.scheduleIds = value.toSet()
    }
}
