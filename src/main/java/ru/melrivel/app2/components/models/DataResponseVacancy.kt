/*
 * Holds a vacancy's company, position, id and optional salary bounds, and builds a share link from
 * the id.
 */
package ru.melrivel.app2.components.models

data class DataResponseVacancy(
    val company: DataCompany?,
    val customPosition: String?,
    val id: Int,
    val salaryFrom: Int?,
    val salaryTo: Int?,
) {
    fun shareUrl(): String {
        return "https://www.jobsite.example/vacancy/$id"
    }
}
