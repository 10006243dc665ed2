/*
 * Files a complaint against one vacancy by wrapping its ID and the caller's comment in a request,
 * then maps the first vacancy entry of the response to a success or to a failure that carries the
 * first error's user message.
 */
package ru.melrivel.app2.features.chat.data.repository

import app.network.api.VacancyComplainApi
import app.complaint.ComplainToVacancyData
import app.complaint.VacancyResult
import repository.ComplainVacancyRepository
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.vacancy.ApiV5VacancyComplainRequest

class ComplainVacancyRepositoryImpl(private val vacancyComplainApi: VacancyComplainApi) : ComplainVacancyRepository {


    override suspend fun complainToVacancy(
        vacancyId: Int,
        data: ComplainToVacancyData
    ): VacancyResult {
        // first() throws when the response lists no vacancies; otherwise only the entry for the
        // one sent ID is read.
        val result = vacancyComplainApi.complainVacancy(
            BaseRequest(
                ApiV5VacancyComplainRequest(
                    comment = data.comment,
                    vacancyIds = listOf(vacancyId)
                )
            )
        ).response.vacancies.first()
        return if (result.isSucceed) {
            VacancyResult.VacancySuccess
        } else {
            VacancyResult.VacancyFailure(result.errors?.firstOrNull()?.userMessage)
        }
    }
}
