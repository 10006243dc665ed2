package ru.melrivel.app2.shared.usecase.filter

import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * Юзкейс, для того, чтобы очистить фильтр.
 */
class ClearFilterUseCase(
    private val filterRepository: FilterRepository
) {

    /**
     * The forced flag is passed through unchanged; its meaning is defined by the repository.
     */
    operator fun invoke(forced: Boolean) = filterRepository.clearFilter(forced)
}
