/*
 * Describes a region; only geo may be null, and every other field, including the path list, is
 * required.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3Region(
    val domain: String,
    val fullName: String,
    val hasMetro: Boolean,
    val id: Int,
    val name: String,
    val path: List<Int>,
    val regionTypeId: Int,
    val sort: Int,
    val translit: String,
    val geo: List<String>?
)
