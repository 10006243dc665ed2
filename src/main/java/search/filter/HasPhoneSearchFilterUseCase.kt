package search.filter

import Ft.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class HasPhoneSearchFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase(filterRepository) {
    override fun mapSearchFilter(searchFilter: SearchFilter): Any {
        // A missing filters object reads as false, so callers always receive a Boolean.
        return searchFilter.filters?.hasPhone ?: false
    }
}
