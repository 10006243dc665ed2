/*
 * Data class for a region with fullName and id; only geo is nullable.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3Region(
    val fullName: String,
    val id: Int,
    val geo: List<String>?,
)
