/*
 * Pair of optional photo URLs, original and small, both null by default.
 */
package ru.melrivel.app2.components.models

data class DataPhoto(
    val urlOriginal: String? = null,
    val urlSmall: String? = null
)
