/*
 * Maps a SearchFilter to its relocation flag for BaseSubscribeSearchFilterUseCase.
 */
package ru.melrivel.app2.shared.usecase.filter.relocation

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeRelocationFilterUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {
    /**
     * A null filters block, or a flag that is not true, gives false, so only an explicit true
     * gives true.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean =
        searchFilter.filters?.disallowRelocation == true
}
