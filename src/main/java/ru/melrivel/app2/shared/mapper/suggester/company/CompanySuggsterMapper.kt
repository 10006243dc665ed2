/*
 * Maps a company suggestion to its model, returning null when the suggestion has no name; the id
 * is kept as is.
 */
package ru.melrivel.app2.shared.mapper.suggester.company

import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.components.network.apimodel.v4.company.suggest.ApiV4CompanySuggester

fun ApiV4CompanySuggester.toDataModel(): CompanySuggester? {
    val id = id
    val name = name ?: return null
    return CompanySuggester(
        id = id,
        name = name
    )
}
