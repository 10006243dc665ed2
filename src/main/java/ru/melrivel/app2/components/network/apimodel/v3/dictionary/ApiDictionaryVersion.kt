package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Version marker of one v3 dictionary: its name and current version.
 */
data class ApiDictionaryVersion(
    val name: String?,
    val version: String?
)
