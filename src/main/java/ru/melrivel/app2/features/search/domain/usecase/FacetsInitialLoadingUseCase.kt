/*
 * Exposes facet initialisation as one callable step, returning the repository's Completable
 * unchanged with no scheduling or error handling added.
 */
package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Completable
import ru.melrivel.app2.features.search.domain.repository.InitFacetsRepository

data class FacetsInitialLoadingUseCase(
    private val initFacetsRepository: InitFacetsRepository
) {
    operator fun invoke(): Completable {
        return initFacetsRepository.initFacets()
    }
}
