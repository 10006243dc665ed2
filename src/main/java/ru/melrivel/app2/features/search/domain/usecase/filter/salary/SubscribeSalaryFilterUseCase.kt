/*
 * Exposes the minimum salary of a SearchFilter as an Int, as the conversion hook of
 * BaseSubscribeSearchFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.salary

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeSalaryFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Int>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Int {
        // A null filters or a null minSalary both give -1, so a caller sees -1 rather than null
        // when no salary is set.
        return searchFilter.filters?.minSalary ?: -1
    }
}
