package ru.melrivel.app2.components.models.experience

/**
 * A work-experience range (e.g. "less than a year") by id and display name.
 */
data class DataExperience(
    val id: Int,
    val name: String
)
