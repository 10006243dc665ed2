/*
 * Groups an integer id with a short name and a full name.
 */
package ru.melrivel.app2.components.models.popular

data class DataPopularWorkAreas(
    val id: Int,
    val shortName: String,
    val name: String
)
