/*
 * Holds an Int id and a name, compared field by field as a data class.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

data class ApiLanguageLevelDictionaryEntry(
        val id: Int,
        val name: String
)
