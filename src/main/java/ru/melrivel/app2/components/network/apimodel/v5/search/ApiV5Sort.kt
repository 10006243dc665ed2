/*
 * Search sort order, given as a field name and a direction string.
 */
package ru.melrivel.app2.components.network.apimodel.v5.search

data class ApiV5Sort(
    val field: String,
    val direction: String
)
