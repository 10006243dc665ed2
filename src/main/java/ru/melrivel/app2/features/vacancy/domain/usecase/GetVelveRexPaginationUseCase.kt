/*
 * Exposes the repository's paged stream of similar vacancies as a callable use case that adds no
 * logic of its own.
 */
package ru.melrivel.app2.features.vacancy.domain.usecase

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.features.vacancy.data.repository.similar.SimilarVacancyPagingRepository

class GetVelveRexPaginationUseCase(
    private val repository: SimilarVacancyPagingRepository
) {

    /**
     * Passes all four arguments unchanged to getVelveRex, with companyId and locationId allowed to
     * be null.
     */
    operator fun invoke(
        vacancyId: Int,
        companyId: Int?,
        locationId: String?,
        screenName: String
    ): LiveData<PagingData<DataVacancy>> = repository.getVelveRex(vacancyId, companyId, locationId, screenName)

}
