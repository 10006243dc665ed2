/*
 * Writes the chosen experience entries into a SearchFilter's experienceIds for the shared update
 * base class, replacing the old list rather than merging with it.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.experience

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateExperienceFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<List<FilterData>>(
    filterRepository
) {

    override fun setLocalFilterToSearchFilter(
        filter: List<FilterData>,
        searchFilter: SearchFilter
    ) {
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        // The safe call stays because filters is a mutable property that the compiler cannot
        // smart-cast, even right after the null check.
        searchFilter.filters?.experienceIds = filter
    }
}
