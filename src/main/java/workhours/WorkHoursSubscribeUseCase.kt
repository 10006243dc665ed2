package workhours

import repository.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class WorkHoursSubscribeUseCase(filterRepository: FilterRepository) : BaseSubscribeSearchFilterUseCase(filterRepository) {
    override fun mapSearchFilter(searchFilter: SearchFilter): Any? {
        // A copy is returned as a list, and absent filters give an empty list rather than null.
        return searchFilter.filters?.workHours?.toList() ?: emptyList<FilterData>()
    }
}
