/*
 * Mutable integer id and name pair, compared by value on both fields.
 */
package ru.melrivel.app2.components.models.dictionary

data class DataDictionaryLanguageLevel(var id: Int, var name: String)
