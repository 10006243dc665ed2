/*
 * Template for use cases that write one local value into the search filter: invoke picks a source
 * filter, the subclass edits it in place, then updateFilter stores it and, on request, applyFilter
 * applies it.
 */
package ru.melrivel.app2.shared.usecase.filter.base

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository

abstract class BaseUpdateFilterUseCase<in T>(
    private val filterRepository: FilterRepository
) {

    abstract fun setLocalFilterToSearchFilter(value: T, searchFilter: SearchFilter)

    operator fun invoke(localFilter: T, applyChanges: Boolean = false) {
        // With applyChanges the applied filter is the one edited and reapplied, otherwise the
        // current filter is edited.
        val source = if (applyChanges) {
            filterRepository.getCurrentApplyFilter()
        } else {
            filterRepository.getCurrentFilter()
        }

        // Subclasses mutate source in place and return nothing, so their changes are saved only by
        // the updateFilter call below.
        setLocalFilterToSearchFilter(localFilter, source)

        filterRepository.updateFilter(source)
        // applyFilter runs after updateFilter, so it applies the filter that already holds the new
        // value.
        if (applyChanges) {
            filterRepository.applyFilter()
        }
    }
}
