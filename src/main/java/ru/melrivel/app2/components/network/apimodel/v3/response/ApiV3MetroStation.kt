/*
 * Holds a metro station with an optional id, a name and its metro line.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3MetroStation(
    val id: Int?,
    val name: String,
    val metroBranch: ApiV3MetroBranch
)
