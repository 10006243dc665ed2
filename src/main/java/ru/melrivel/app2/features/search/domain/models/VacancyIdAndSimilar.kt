/*
 * Pairs a vacancy id with a flag that marks it as similar.
 */
package ru.melrivel.app2.features.search.domain.models

data class VacancyIdAndSimilar(
    val id: Int,
    val isSimilar: Boolean
)
