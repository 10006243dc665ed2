package ru.melrivel.app2.components.network.apimodel.v3.response

/**
 * A v3 city (region) by id and name.
 */
data class ApiV3City(
    val id: Int,
    val name: String?
)
