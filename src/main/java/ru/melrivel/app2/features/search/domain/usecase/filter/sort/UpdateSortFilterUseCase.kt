/*
 * Writes a Sort choice into a mutable SearchFilter, as the update hook of BaseUpdateFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.sort

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateSortFilterUseCase(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<Sort>(filterRepository) {

    override fun setLocalFilterToSearchFilter(filter: Sort, searchFilter: SearchFilter) {
        // Sort sits on SearchFilter itself, so no Filter has to be created first, unlike the
        // salary and specialization updates.
        searchFilter.sort = filter
    }
}
