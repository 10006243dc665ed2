/*
 * Profession suggest result: a total count and the matching ProfessionsItem list.
 */
package ru.melrivel.app2.features.search.domain.entity.professions

data class ProfessionsSuggestResponse(
    val total: Int,
    val professions: List<ProfessionsItem>
)
