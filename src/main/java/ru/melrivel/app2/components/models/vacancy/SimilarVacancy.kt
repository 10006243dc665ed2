/*
 * Immutable similar-vacancy record: id and page are always set, while search id, name, salary
 * bounds, company, location and distance may be null.
 */
package ru.melrivel.app2.components.models.vacancy

data class SimilarVacancy(
        val id: Int,
        val page: Int,
        val searchId: String?,
        val name: String?,
        val salaryFrom: Int?,
        val salaryTo: Int?,
        val company: String?,
        val location: String?,
        val distance: Double?
)
