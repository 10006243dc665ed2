package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Модель типа города
 * @param id идентификатор типа города
 * @param name наименование типа города
 */
data class ApiRegionTypeDictionaryEntry(
    val id: Long,
    val name: String
)
