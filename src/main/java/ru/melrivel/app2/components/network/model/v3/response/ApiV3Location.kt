/*
 * Pairs a numeric location id with its display name.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3Location(
    val id: Int,
    val name: String
)
