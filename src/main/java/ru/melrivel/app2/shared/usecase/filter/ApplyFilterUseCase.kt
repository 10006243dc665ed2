package ru.melrivel.app2.shared.usecase.filter

import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * Юзкейс, для того, чтобы применить активный фильтр.
 */
class ApplyFilterUseCase(
    private val filterRepository: FilterRepository
) {

    /**
     * Delegates to the repository; what counts as the active filter is decided there, not here.
     */
    operator fun invoke() = filterRepository.applyFilter()
}
