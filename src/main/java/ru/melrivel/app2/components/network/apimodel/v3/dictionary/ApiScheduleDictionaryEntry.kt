package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Schedule dictionary entry
 */
data class ApiScheduleDictionaryEntry(
    val id: Long,
    val name: String
)
