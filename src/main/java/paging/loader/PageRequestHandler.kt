/*
 * Declares a suspending handler for a page number with complaint data.
 */
package paging.loader

import app.complaint.ComplainToVacancyData

interface PageRequestHandler {

    suspend fun handleRequest(pageNumber: Int, data: ComplainToVacancyData): Any?
}
