/*
 * Describes one vacancy response tied to a resume id, with its status, direction and dates.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3VacancyResponse(
    val id: Int,
    val resumeId: Int,
    val responseDate: ApiV3Date?,
    val responseStatus: ApiV3VacancyResponseResponseStatus?,
    val responseDirection: ApiV3VacancyResponseDirection?,
    val modifiedDate: ApiV3Date?,
    val nextResponseDate: ApiV3Date?
)
