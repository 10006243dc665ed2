/*
 * Gives the shared subscribe base class the experience selections of a SearchFilter, as a list of
 * FilterData read from experienceIds.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.experience

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeExperienceFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<List<FilterData>>(
    filterRepository
) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> {
        // With no filters or no experienceIds set, an empty list is returned rather than null.
        return searchFilter.filters?.experienceIds ?: emptyList()
    }
}
