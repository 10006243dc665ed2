/*
 * Holds one saved search: a filter string, an optional user id and its creation time.
 */
package ru.melrivel.app2.shared.database.entitiy

data class SearchFilterEntity(

    val id: Int = 0,

    val userId: Int? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val filter: String
)
