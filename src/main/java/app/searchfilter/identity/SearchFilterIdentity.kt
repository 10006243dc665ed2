package app.searchfilter.identity

import app.filter.base.FilterLoggerBase

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SearchFilterIdentity(customTarget: Any?) : FilterLoggerBase(customTarget) {
    /**
     * Passes the filter through unchanged, so the base class logs it exactly as given.
     */
    override fun mapFilter(searchFilter: SearchFilter): SearchFilter = searchFilter
}
