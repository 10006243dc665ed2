/*
 * Reads the specialization ids out of the search filter that the base use case supplies, and gives
 * an empty list when the filters block or its ids are null.
 */
package specialization

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseGetSearchFilterUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class GetSpecializationIdsMapper(
    componentState: FilterRepository
) : BaseGetSearchFilterUseCase<List<FilterData>>(componentState) {

    override fun getFromSearchFilter(searchFilter: SearchFilter): List<FilterData> =
        searchFilter.filters?.specializationIds ?: emptyList()
}
