/*
 * Stores a relocation choice into the SearchFilter, creating the nested filters block when it is
 * absent.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.relocation

import ru.melrivel.app2.features.search.domain.entity.filterresponse.Filter
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import ru.melrivel.app2.features.search.domain.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateRelocationFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<Boolean>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: Boolean, searchFilter: SearchFilter) {
        // Without this, the safe call below would silently drop the value when no Filter exists
        // yet.
        if (searchFilter.filters == null) searchFilter.filters = Filter()
        searchFilter.filters?.disallowRelocation = value
    }
}
