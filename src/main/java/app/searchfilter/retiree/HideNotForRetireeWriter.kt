/*
 * Writes the hideNotForRetiree flag into a search filter, first creating an empty Filter when the
 * search filter has none.
 */
package app.searchfilter.retiree

import ru.melrivel.app2.shared.repository.filter.FilterRepository

import app.filter.base.SearchFilterUpdater

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class HideNotForRetireeWriter(filterRepository: FilterRepository) : SearchFilterUpdater<Any?>(filterRepository) {
    override fun applyFilter(value: Any?, filter: SearchFilter) {
        // The value must be a non-null Boolean. Null or any other type makes this cast throw.
        val hide = value as Boolean
        if (filter.filters == null) filter.filters = Filter()
        filter.filters?.hideNotForRetiree = hide
    }
}
