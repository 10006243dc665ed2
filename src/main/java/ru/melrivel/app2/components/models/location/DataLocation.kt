/*
 * Wraps a single integer location id in a data class.
 */
package ru.melrivel.app2.components.models.location

data class DataLocation(
        val id: Int
)
