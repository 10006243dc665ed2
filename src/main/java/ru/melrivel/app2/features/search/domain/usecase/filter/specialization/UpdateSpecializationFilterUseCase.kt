/*
 * Replaces the selected specializations in a mutable SearchFilter with the given list, as the
 * update hook of BaseUpdateFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.specialization

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateSpecializationFilterUseCase(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<List<FilterData>>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: List<FilterData>, searchFilter: SearchFilter) {
        // An empty Filter is created first so the assignment below has a target; without it the
        // safe call would skip the write.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        // The whole list is replaced, not merged, so passing an empty list clears every
        // specialization.
        searchFilter.filters?.specializationIds = value
    }
}
