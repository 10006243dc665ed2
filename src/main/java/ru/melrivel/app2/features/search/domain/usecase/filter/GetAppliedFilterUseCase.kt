/*
 * Returns the applied filter rather than the editable current one, read directly from the
 * repository.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter

import ru.melrivel.app2.features.search.domain.repository.FilterRepository

class GetAppliedFilterUseCase(private val filterRepository: FilterRepository) {

    operator fun invoke() =
        filterRepository.getCurrentApplyFilter()
}
