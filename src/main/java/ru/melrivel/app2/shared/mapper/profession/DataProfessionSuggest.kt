/*
 * Copies each field of a v4 profession suggestion into DataProfessionSuggest one to one, with no
 * defaults or checks.
 */
package ru.melrivel.app2.shared.mapper.profession

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionSuggestResponse

fun ApiV4ProfessionSuggestResponse.toDataModel() = DataProfessionSuggest(
    id = id,
    name = name,
    shortName = shortName,
    image = image,
    vacancyCount = vacancyCount
)
