/*
 * Fetches vacancies by id from the vacancy repository and maps each API vacancy to its data model.
 * The request carries both the ids and the names of the fields to return, which default to a fixed
 * set kept in the companion object.
 */
package ru.melrivel.app2.shared.usecase.vacancy

import io.reactivex.Single
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository

class GetVacancyByIdUseCase(private val repository: VacancyRepository) {

    /**
     * The ids go to the repository unchanged, even when the list is empty. Callers can pass their
     * own fields to narrow or widen what each vacancy carries.
     */
    operator fun invoke(
        ids: List<Int>,
        fields: List<String> = VACANCY_FIELDS
    ): Single<List<DataVacancy>?> {
        return repository.getVacanciesById(
            ApiV4VacanciesRequest(fields = fields, vacancyIds = ids)
        )
            .map {
                // A null vacancies field yields an empty list: a Single can't emit null.
                it.response.vacancies?.map { apiV4Vacancy ->
                    apiV4Vacancy.toDataModel()
                }.orEmpty()
            }
    }

    companion object {
        /**
         * Field names sent with every request that does not pass its own fields.
         */
        private val VACANCY_FIELDS = listOf(
            "id",
            "places",
            "is_favourite",
            "title",
            "salary",
            "is_promoted",
            "company",
            "short_description",
            "response",
            "places_summary",
            "contact_person",
            "status",
            "publish_start_at",
            "responded_recently",
            "short_description"
        )
    }
}
