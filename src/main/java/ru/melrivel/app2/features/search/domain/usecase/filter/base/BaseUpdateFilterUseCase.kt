/*
 * Writes one typed value into the search filter: invoke takes the current or applied filter, has
 * the subclass set the value on it, stores the result as the current filter and, if asked, applies
 * it.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.base

import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository

abstract class BaseUpdateFilterUseCase<T>(
    private val filterRepository: FilterRepository
) {
    operator fun invoke(filter: T, useApplyFilter: Boolean = false) {
        val copyOfFilter = getCopyOfFilter(useApplyFilter)
        setLocalFilterToSearchFilter(filter, copyOfFilter)
        // The update must come before the apply, because applyFilter takes no argument and so
        // depends on this stored filter being in place first.
        filterRepository.updateFilter(copyOfFilter)
        if (useApplyFilter) {
            filterRepository.applyFilter()
        }
    }

    private fun getCopyOfFilter(useApplyFilter: Boolean) =
        if (useApplyFilter) filterRepository.getCurrentApplyFilter() else filterRepository.getCurrentFilter()

    abstract fun setLocalFilterToSearchFilter(value: T, searchFilter: SearchFilter)
}
