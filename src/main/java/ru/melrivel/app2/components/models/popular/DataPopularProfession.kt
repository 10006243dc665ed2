/*
 * Holds a single optional name that defaults to null when omitted.
 */
package ru.melrivel.app2.components.models.popular

data class DataPopularProfession(
    val name: String? = null
)
