/*
 * Holds an Int id with a name; as a data class, equal fields mean equal entries.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

data class ApiLanguageDictionaryEntry(
        val id: Int,
        val name: String
)
