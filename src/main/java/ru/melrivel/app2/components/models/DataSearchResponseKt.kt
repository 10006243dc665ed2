/*
 * Maps an API v4 result to the search response, replacing nulls with -1 or empty strings.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.vacancy.ApiV4VacancyInto

fun ApiV4VacancyInto.toDataModel(): DataSearchResponse {
    return DataSearchResponse(
        id = id ?: -1,
        createdAt = createdAt ?: "",
        status = status ?: ""
    )
}
