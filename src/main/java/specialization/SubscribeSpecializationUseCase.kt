/*
 * Maps each search filter that the base subscribe use case converts to its specialization ids, and
 * gives an empty list when the filters block or its ids are null.
 */
package specialization

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeSpecializationUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<List<FilterData>>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): List<FilterData> =
        searchFilter.filters?.specializationIds ?: emptyList()
}
