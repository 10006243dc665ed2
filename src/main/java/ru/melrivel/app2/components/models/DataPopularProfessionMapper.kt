/*
 * Maps an API v4 profession to DataPopularProfession, turning null ids and vacancy counts into -1
 * and null names into empty strings.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.response.ApiV4Professions

fun ApiV4Professions.toDataModel(): DataPopularProfession {
    return DataPopularProfession(
        id ?: -1,
        name ?: "",
        shortName ?: "",
        vacancyCount ?: -1
    )
}
