/*
 * Turns a SearchFilter into the industry entries held in industryIds, which is the field
 * UpdatePrivaLinUseCase writes. It serves as the conversion hook for the shared subscribe base
 * class.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.industry

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribePrivaLinUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<List<FilterData>>(
    filterRepository
) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> {
        // Mirrors GetPrivaLinUseCase; keep both fallbacks identical so a snapshot and an
        // emitted value agree.
        return searchFilter.filters?.industryIds ?: emptyList()
    }
}
