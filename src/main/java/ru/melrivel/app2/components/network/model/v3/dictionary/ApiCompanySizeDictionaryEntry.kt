/*
 * Holds a Long id with its name; as a data class, two entries with equal fields are equal.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

data class ApiCompanySizeDictionaryEntry(
        val id: Long,
        val name: String
)
