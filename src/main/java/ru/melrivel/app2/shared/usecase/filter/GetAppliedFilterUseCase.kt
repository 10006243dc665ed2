/*
 * Returns the applied search filter straight from the repository, with no mapping of its own.
 */
package ru.melrivel.app2.shared.usecase.filter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * Юзкейс, для того, чтобы получить применённый фильтр.
 */
class GetAppliedFilterUseCase(
    private val filterRepository: FilterRepository
) {

    /**
     * Calls getCurrentApplyFilter, not getCurrentFilter; BaseUpdateFilterUseCase chooses between
     * these two by its applyChanges flag.
     */
    operator fun invoke(): SearchFilter = filterRepository.getCurrentApplyFilter()
}
