/*
 * Loads one page of vacancy recommendations from the repository and converts each API vacancy into
 * the app's data model, emitting the list through an Rx Single.
 */
package ru.melrivel.app2.shared.usecase.recommendations

import io.reactivex.Single
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacancyRecommendationsRequest
import ru.melrivel.app2.shared.repository.recommendations.VacancyRecommendationsRepository
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel

class GetVacancyRecommendationsUseCase(
    private val vacancyRecommendationsRepository: VacancyRecommendationsRepository
) {

    /**
     * Limit and offset go straight into the request, so a second page of 20 uses limit 20, offset
     * 20; the response's total is dropped.
     */
    operator fun invoke(
        limit: Int,
        offset: Int
    ): Single<List<DataVacancy>> = vacancyRecommendationsRepository
        .getRecommendations(
            ApiV4VacancyRecommendationsRequest(
                limit = limit,
                offset = offset
            )
        )
        .map { responses ->
            responses.vacancies.map {
                it.toDataModel()
            }
        }
}
