/*
 * Turns each search filter from the base use case into the employers-only flag, giving false when
 * the filters block or the flag is null.
 */
package app.search.filter

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class EmployersOnlyReader(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter) = searchFilter.filters?.isEmployersOnly ?: false
}
