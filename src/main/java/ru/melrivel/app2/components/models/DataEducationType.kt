/*
 * Holds an education type as a read-only id and name pair.
 */
package ru.melrivel.app2.components.models

data class DataEducationType(
    val id: Int,
    val name: String
)
