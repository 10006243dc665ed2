/*
 * Converts a v5 professions suggest response, mapping each profession item through
 * ApiV5ProfessionsItem.toDataModel and keeping the total as given.
 */
package ru.melrivel.app2.shared.mapper.profession

import ru.melrivel.app2.components.models.profession.ProfessionsSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.professions.ApiV5ProfessionsSuggestResponse

fun ApiV5ProfessionsSuggestResponse.toDataModel() = ProfessionsSuggestResponse(
    total = total,
    professions = professions.map { it.toDataModel() }
)
