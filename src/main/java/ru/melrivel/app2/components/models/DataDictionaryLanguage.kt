/*
 * Holds a language dictionary entry as an editable id and name pair.
 */
package ru.melrivel.app2.components.models

data class DataDictionaryLanguage(
    var id: Int,
    var name: String
)
