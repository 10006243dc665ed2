/*
 * Holds one region dictionary entry, in which path is a list of integers and geo is the only
 * nullable field.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

data class ApiV3RegionDictionaryEntry(
    val id: Long,
    val name: String,
    val translit: String,
    val domain: String,
    val regionTypeId: Long,
    val path: List<Int>,
    val sort: Int,
    val hasMetro: Boolean,
    val fullName: String,
    val geo: List<String>?
)
