/*
 * Triggers a refresh of the main search screen through the repository, synchronously on the
 * caller's thread, returning nothing.
 */
package ru.melrivel.app2.shared.usecase.search

import ru.melrivel.app2.shared.repository.search.UpdateMainScreenSearchRepository

class UpdateMainSearchScreenUseCase(
    private val updateMainScreenSearchRepository: UpdateMainScreenSearchRepository
) {
    operator fun invoke() {
        updateMainScreenSearchRepository.updateMainScreenSearch()
    }
}
