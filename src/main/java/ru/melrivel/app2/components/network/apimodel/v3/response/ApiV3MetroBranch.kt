/*
 * Holds a metro line's id, an optional name and a CSS colour string.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3MetroBranch(
    val id: Int,
    val name: String?,
    val cssColor: String
)
