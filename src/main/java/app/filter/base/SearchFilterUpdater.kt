/*
 * Writes a value into a repository search filter, using the current apply filter for temporary
 * changes and the current filter otherwise, then stores it and applies temporary changes at once.
 */
package app.filter.base

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

abstract class SearchFilterUpdater<T>(
    val repository: FilterRepository
) {

    fun updateFilter(newValue: T, isTemprorary: Boolean) {
        val filter =
            if (isTemprorary) {
                repository.getCurrentApplyFilter()
            } else {
                repository.getCurrentFilter()
            }
        // applyFilter returns nothing, so its changes reach the repository only through the filter
        // object stored on the next line.
        applyFilter(newValue, filter)
        repository.updateFilter(filter)
        if (isTemprorary) {
            repository.applyFilter()
        }
    }

    abstract fun applyFilter(value: T, filter: SearchFilter)
}
