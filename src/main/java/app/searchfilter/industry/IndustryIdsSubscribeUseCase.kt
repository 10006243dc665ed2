/*
 * Maps a search filter from the base subscription use case to its industry ids. It gives an empty
 * list when filters or the industry ids are missing, so subscribers never receive null.
 */
package app.searchfilter.industry

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class IndustryIdsSubscribeUseCase(filterRepository: FilterRepository) :
    BaseSubscribeSearchFilterUseCase<List<FilterData>>(filterRepository) {
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> =
        searchFilter.filters?.industryIds ?: emptyList()
}
