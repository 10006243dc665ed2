/*
 * Resets the filter by calling the repository's clear operation directly, with no arguments and no
 * result.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter

import ru.melrivel.app2.features.search.domain.repository.FilterRepository

class ClearFilterUseCase(private val filterRepository: FilterRepository) {

    operator fun invoke() {
        filterRepository.clearFilter()
    }
}
