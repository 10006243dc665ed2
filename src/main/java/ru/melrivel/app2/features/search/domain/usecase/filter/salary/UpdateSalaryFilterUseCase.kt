/*
 * Stores an Int minimum salary into a mutable SearchFilter, as the update hook of
 * BaseUpdateFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.salary

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateSalaryFilterUseCase(filterRepository: FilterRepository) :
    BaseUpdateFilterUseCase<Int>(filterRepository) {

    override fun setLocalFilterToSearchFilter(filter: Int, searchFilter: SearchFilter) {
        // An empty Filter is created first so the assignment below has a target; without it the
        // safe call would skip the write.
        if (searchFilter.filters == null) {
            searchFilter.filters = Filter()
        }
        // The value is stored as given, including -1 or any other negative number.
        searchFilter.filters?.minSalary = filter
    }
}
