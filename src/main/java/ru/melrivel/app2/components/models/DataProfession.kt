/*
 * Copies an API v3 profession's id and name into a plain DataProfession value.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.response.ApiV3Profession

data class DataProfession(
    val id: Int,
    val name: String
)

fun ApiV3Profession.toDataModel(): DataProfession {
    return DataProfession(id, name)
}
