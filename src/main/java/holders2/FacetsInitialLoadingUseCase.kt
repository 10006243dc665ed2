package holders2

import app.career.ResultProvider

/**
 * Holds only the provider, with no loading logic of its own.
 */
data class FacetsInitialLoadingUseCase(
    private val initFacetsRepository: ResultProvider
)
