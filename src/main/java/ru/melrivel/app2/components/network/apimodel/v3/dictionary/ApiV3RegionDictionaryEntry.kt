package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Модель региона словаря.
 */
data class ApiV3RegionDictionaryEntry(
    val id: Long,
    val name: String,
    val domain: String,
    val regionTypeId: Long,
    val hasMetro: Boolean,
    val fullName: String
)
