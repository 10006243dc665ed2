/*
 * Carries a total count together with a list of ProfessionsItem entries.
 */
package ru.melrivel.app2.components.models.profession

data class ProfessionsSuggestResponse(
    val total: Int,
    val professions: List<ProfessionsItem>
)
