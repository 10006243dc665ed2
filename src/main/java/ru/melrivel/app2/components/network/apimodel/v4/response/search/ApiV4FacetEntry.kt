/*
 * Pairs a nullable numeric value with a nullable name; with no SerializedName, the JSON keys are
 * the property names.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.search

data class ApiV4FacetEntry(
    val value: Long?,

    val name: String?
)
