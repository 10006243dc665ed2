/*
 * Holds a search's integer id and its nullable createdAt text.
 */
package ru.melrivel.app2.components.models.search

data class DataSearchResponse(
    val id: Int,
    val createdAt: String?
)
