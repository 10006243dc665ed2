/*
 * Holds a required id, name and slug, and equality compares all three.
 */
package ru.melrivel.app2.components.models.profession

data class Specialization(
    val id: Int,
    val name: String,
    val slug: String
)
