/*
 * Writes a Boolean into the search filter's disallowRelocation flag, the reverse of what
 * SubscribeRelocationFilterUseCase reads.
 */
package ru.melrivel.app2.shared.usecase.filter.relocation

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateRelocationFilterUseCase(filterRepository: FilterRepository) : BaseUpdateFilterUseCase<Boolean>(filterRepository) {
    override fun setLocalFilterToSearchFilter(value: Boolean, searchFilter: SearchFilter) {
        // An empty Filter is created first when none exists, because otherwise the safe-call
        // assignment below would be silently skipped.
        if (searchFilter.filters == null)
            searchFilter.filters = Filter()
        searchFilter.filters?.disallowRelocation = value
    }
}
