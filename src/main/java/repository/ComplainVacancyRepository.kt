package repository

import app.complaint.ComplainToVacancyData
import app.complaint.VacancyResult
import paging.loader.PageRequestHandler

/**
 * Sends a complaint about a vacancy. The DI binds the implementation as PageRequestHandler, this
 * interface's renamed form.
 */
interface ComplainVacancyRepository : PageRequestHandler {

    suspend fun complainToVacancy(vacancyId: Int, data: ComplainToVacancyData): VacancyResult

    override suspend fun handleRequest(pageNumber: Int, data: ComplainToVacancyData): Any? =
        complainToVacancy(pageNumber, data)
}
