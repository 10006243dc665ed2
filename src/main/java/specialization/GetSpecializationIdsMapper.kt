package specialization

import app.filter.base.FilterLoggerBase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class GetSpecializationIdsMapper(
    componentState: Any
) : FilterLoggerBase(componentState) {

    /**
     * A search filter with no filters section maps to an empty list, never null.
     */
    override fun mapFilter(searchFilter: SearchFilter): List<Int> =
        searchFilter.filters?.specializationIds ?: emptyList()
}
