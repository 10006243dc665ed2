/*
 * Maps a SearchFilter to one Boolean for the shared subscribe base class, which gets the
 * FilterRepository, by reading hideNotForHandicapped.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.disability

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeDisabilityFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean {
        // Missing filters or an unset flag both give false.
        return searchFilter.filters?.hideNotForHandicapped ?: false
    }
}
