/*
 * Pairs a numeric profession id with its display name.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3Profession(
    val id: Int,
    val name: String
)
