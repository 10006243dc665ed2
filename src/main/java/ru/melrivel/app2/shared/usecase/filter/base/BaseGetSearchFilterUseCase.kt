/*
 * Template for use cases that read one model out of the filter: invoke fetches the current filter
 * and hands it to the subclass's getFromSearchFilter.
 */
package ru.melrivel.app2.shared.usecase.filter.base

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository

abstract class BaseGetSearchFilterUseCase<out T>(
    private val filterRepository: FilterRepository
) {
    abstract fun getFromSearchFilter(searchFilter: SearchFilter): T

    operator fun invoke(): T {
        // Reads getCurrentFilter, not the applied filter that GetAppliedFilterUseCase returns.
        val filter = filterRepository.getCurrentFilter()
        return getFromSearchFilter(filter)
    }
}
