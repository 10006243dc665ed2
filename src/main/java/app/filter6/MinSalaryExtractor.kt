/*
 * Reduces a search filter to its minimum salary for the subscribe use case, returning -1 whenever
 * the filters or their minSalary are null.
 */
package app.filter6

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class MinSalaryExtractor(repository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<Int>(repository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Int {
        return searchFilter.filters?.minSalary ?: -1
    }
}
