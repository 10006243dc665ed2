/*
 * Writes the Boolean employers-only flag into a SearchFilter as the specialised step of the shared
 * update use case.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.agency

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

/**
 * use case for updating agency filter
 */
class UpdateAgencyFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<Boolean>(filterRepository) {

    override fun setLocalFilterToSearchFilter(localFilter: Boolean, searchFilter: SearchFilter) {
        // An empty Filter is created when none exists, otherwise the safe call below would
        // silently drop the flag.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.isEmployersOnly = localFilter
    }

}
