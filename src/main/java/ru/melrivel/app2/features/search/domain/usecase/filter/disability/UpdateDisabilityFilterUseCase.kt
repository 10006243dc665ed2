/*
 * Writes a Boolean into a SearchFilter's hideNotForHandicapped flag, as the hook that the shared
 * update base class calls with the FilterRepository.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.disability

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateDisabilityFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<Boolean>(
    filterRepository
) {

    override fun setLocalFilterToSearchFilter(
        filter: Boolean,
        searchFilter: SearchFilter
    ) {
        // Without this step, a null filters would make the assignment below do nothing, and the
        // flag would be lost.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        searchFilter.filters?.hideNotForHandicapped = filter
    }
}
