/*
 * Holds a Long id, a name and an Int orderNum; as a data class, equality compares all three
 * fields.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

data class ApiCompanyTypeDictionaryEntry(
        val id: Long,
        val name: String,
        val orderNum: Int
)
