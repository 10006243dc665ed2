/*
 * Applies the working filter by calling the repository directly; it takes no arguments and returns
 * nothing.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter

import ru.melrivel.app2.features.search.domain.repository.FilterRepository

class ApplyFilterUseCase(private val filterRepository: FilterRepository) {

    operator fun invoke() {
        filterRepository.applyFilter()
    }
}
