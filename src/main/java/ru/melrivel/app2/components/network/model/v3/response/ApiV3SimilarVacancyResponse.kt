/*
 * Holds a similar-vacancy response whose links field is untyped, kept as Any.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3SimilarVacancyResponse(
    val data: List<ApiV3Vacancy>,
    val links: Any,
    val similar: Int,
    val total: Int
)
