/*
 * Writes a day count into the fromDays field of a SearchFilter through the update hook of
 * BaseUpdateFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.time

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateTimeFilterUseCase(
    filterRepository: FilterRepository,
) : BaseUpdateFilterUseCase<Int>(filterRepository) {

    override fun setLocalFilterToSearchFilter(fromDays: Int, searchFilter: SearchFilter) {
        // Creates filters when it is absent, because otherwise the safe-call assignment would
        // silently drop the value.
        if (searchFilter.filters == null) searchFilter.filters = Filter()
        searchFilter.filters?.fromDays = fromDays
    }
}
