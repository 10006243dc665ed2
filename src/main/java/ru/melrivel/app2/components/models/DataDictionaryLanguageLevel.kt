/*
 * Holds a language level dictionary entry as an editable id and name.
 */
package ru.melrivel.app2.components.models

data class DataDictionaryLanguageLevel(
    var id: Int,
    var name: String
)
