/*
 * Stores a whole SearchFilter in the repository through updateFilter.
 */
package ru.melrivel.app2.shared.usecase.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * Юзкейс, для того, чтобы обновить фильтр.
 */
class SetFilterUseCase(
    private val filterRepository: FilterRepository
) {

    /**
     * Unlike BaseUpdateFilterUseCase with applyChanges set, this never calls applyFilter, so
     * applying is a separate step through ApplyFilterUseCase.
     */
    operator fun invoke(searchFilter: SearchFilter) = filterRepository.updateFilter(searchFilter)
}
