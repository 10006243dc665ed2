/*
 * Exposes the SearchFilter's disallow-relocation flag to subscribers of the base use case as a
 * plain Boolean.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.relocation

import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import ru.melrivel.app2.features.search.domain.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeRelocationFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean {
        // Comparing with == true turns a missing filters block, or a flag that is not set, into
        // false.
        return searchFilter.filters?.disallowRelocation == true
    }
}
