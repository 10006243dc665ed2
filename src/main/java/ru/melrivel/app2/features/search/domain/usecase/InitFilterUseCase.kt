package ru.melrivel.app2.features.search.domain.usecase

import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * Use case for setting filter data to ApplyFilter
 */
class InitFilterUseCase(
    private val filterRepository: FilterRepository
) {
    operator fun invoke() {
        // Pushes the current apply filter back through updateFilter, so its subscribers get the
        // current state again.
        filterRepository.updateFilter(filterRepository.currentApplyFilter)
    }
}
