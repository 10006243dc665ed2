/*
 * Holds an id, a name and a count that may be null.
 */
package ru.melrivel.app2.components.models.industry

data class IndustryItem(
    val id: Int,
    val name: String,
    val count: Int?
)
