/*
 * Reports how many vacancy recommendations exist without loading them all: it asks the repository
 * for a one-item page and keeps only the response's total field.
 */
package ru.melrivel.app2.shared.usecase.recommendations

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacancyRecommendationsRequest
import ru.melrivel.app2.shared.repository.recommendations.VacancyRecommendationsRepository

class GetVacancyRecommendationsCountUseCase(
    private val vacancyRecommendationsRepository: VacancyRecommendationsRepository
) {

    /**
     * The result is the response's total, not the size of the one-item page fetched.
     */
    operator fun invoke(): Single<Int> =
        vacancyRecommendationsRepository
            .getRecommendations(
                ApiV4VacancyRecommendationsRequest(limit = 1, offset = 0)
            )
            .map { it.total }

}
