/*
 * Holds a search result's id, creation time and status, defaulting to -1 and empty strings.
 */
package ru.melrivel.app2.components.models

data class DataSearchResponse(
    val id: Long = -1,
    val createdAt: String = "",
    val status: String = ""
)
