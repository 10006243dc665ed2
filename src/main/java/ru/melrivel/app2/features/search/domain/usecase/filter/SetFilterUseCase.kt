/*
 * Replaces the repository's current filter with the given one without applying it; applying is a
 * separate call, such as ApplyFilterUseCase.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter

import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository

class SetFilterUseCase(
    private val filterRepository: FilterRepository
) {
    operator fun invoke(searchFilter: SearchFilter) {
        filterRepository.updateFilter(searchFilter)
    }
}
