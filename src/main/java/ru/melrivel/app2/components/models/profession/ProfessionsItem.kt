/*
 * Pairs an id and a count with a name that may be null.
 */
package ru.melrivel.app2.components.models.profession

data class ProfessionsItem(
    val id: Int,
    val name: String?,
    val count: Int
)
