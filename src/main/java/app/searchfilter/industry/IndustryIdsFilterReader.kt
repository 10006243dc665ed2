package app.searchfilter.industry

import app.filter.base.FilterLoggerBase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class IndustryIdsFilterReader(logger: Any?) : FilterLoggerBase(logger) {
    /**
     * Absent filters or ids read as an empty list, so callers never get null.
     */
    override fun mapFilter(searchFilter: SearchFilter) =
        searchFilter.filters?.industryIds ?: emptyList<Int>()
}
