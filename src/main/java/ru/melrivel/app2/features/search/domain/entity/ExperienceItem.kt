package ru.melrivel.app2.features.search.domain.entity

/**
 * Work-experience option of the search filter (id and name of a facet).
 */
data class ExperienceItem(
    val id: Int,
    val name: String
)
