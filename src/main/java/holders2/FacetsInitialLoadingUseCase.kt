/*
 * Data class that holds only an InitFacetsRepository reference and declares no operations.
 */
package holders2

import ru.melrivel.app2.features.search.domain.repository.InitFacetsRepository

data class FacetsInitialLoadingUseCase(
    private val initFacetsRepository: InitFacetsRepository
)
