/*
 * Pairs a payload with a nullable search id; covariant in T.
 */
package ru.melrivel.app2.components.models.search

data class DataSearchId<out T>(
    val data: T,
    val searchId: String?,
)
