/*
 * Holds one specialization dictionary entry whose parentId may be null.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

data class ApiSpecializationDictionaryEntry(
    val id: Int,
    val name: String,
    val parentId: Int?
)
