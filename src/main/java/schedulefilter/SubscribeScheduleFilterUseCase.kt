package schedulefilter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

/**
 * The employment types selected in the search filter (the filter's employments), as a list.
 */
class SubscribeScheduleFilterUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<List<FilterData>>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> {
        // A copy of the stored set; no filters or no employments give an empty list.
        return searchFilter.filters?.employments?.toList() ?: emptyList()
    }
}
