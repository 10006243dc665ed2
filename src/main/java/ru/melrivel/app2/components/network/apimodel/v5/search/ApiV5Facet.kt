/*
 * One search facet entry: a name with integer total and value fields.
 */
package ru.melrivel.app2.components.network.apimodel.v5.search

data class ApiV5Facet(
    val total: Int,
    val value: Int,
    val name: String
)
