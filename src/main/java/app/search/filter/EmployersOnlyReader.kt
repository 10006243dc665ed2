package app.search.filter

import repository.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class EmployersOnlyReader(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase(filterRepository) {
    /**
     * A filter with no filters object reads as false, never null.
     */
    override fun mapSearchFilter(searchFilter: SearchFilter) = searchFilter.filters?.isEmployersOnly ?: false
}
