/*
 * Holds a name with a Long id, unlike the Int ids of the language entries.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

data class ApiRegionTypeDictionaryEntry(
        val id: Long,
        val name: String
)
