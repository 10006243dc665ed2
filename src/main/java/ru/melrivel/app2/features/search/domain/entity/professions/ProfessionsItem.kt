/*
 * Profession entry whose name may be null, while id and count are non-null.
 */
package ru.melrivel.app2.features.search.domain.entity.professions

data class ProfessionsItem(
    val id: Int,
    val name: String?,
    val count: Int
)
