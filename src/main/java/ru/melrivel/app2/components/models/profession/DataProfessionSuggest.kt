/*
 * Pairs an id and a vacancy count with three nullable text fields.
 */
package ru.melrivel.app2.components.models.profession

data class DataProfessionSuggest(
    val id: Int,
    val name: String?,
    val shortName: String?,
    val image: String?,
    val vacancyCount: Int
)
