/*
 * Exposes the repository's current search id, which may be null, as a callable use case.
 */
package ru.melrivel.app2.features.search.domain.usecase.search

import ru.melrivel.app2.features.search.domain.repository.FilterRepository

class GetSearchIdUseCase(private val filterRepository: FilterRepository) {
    operator fun invoke(): String? = filterRepository.getSearchId()
}
