package shared.searchfilter.usecase

import app.filter.base.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class FromDaysSearchFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase(filterRepository) {

    override fun mapSearchFilter(searchFilter: SearchFilter): Int {
        // Falls back to 0 when the search filter has no filters object.
        return searchFilter.filters?.fromDays ?: 0
    }
}
