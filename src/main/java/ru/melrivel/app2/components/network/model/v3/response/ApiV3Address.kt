/*
 * Holds one address with its map coordinates, nearby metro stations and region.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3Address(
    val address: String,
    val comment: String?,
    val mapX: Double,
    val mapY: Double,
    val metroList: List<ApiV3MetroStation>,
    val region: ApiV3Region
)
