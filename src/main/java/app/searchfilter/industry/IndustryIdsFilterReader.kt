/*
 * Reads the industry id list from the current search filter for the base use case. When there is
 * no filters block, or it has no industry ids, an empty list is returned instead of null.
 */
package app.searchfilter.industry

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseGetSearchFilterUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class IndustryIdsFilterReader(filterRepository: FilterRepository) : BaseGetSearchFilterUseCase<List<FilterData>>(filterRepository) {
    override fun getFromSearchFilter(searchFilter: SearchFilter) =
        searchFilter.filters?.industryIds ?: emptyList<FilterData>()
}
