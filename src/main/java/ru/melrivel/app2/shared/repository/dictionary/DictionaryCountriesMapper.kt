/*
 * Converts an API countries response into model countries, copying id, name and permission flag,
 * dropping entries whose name is null, and returning an empty list when the countries field itself
 * is null.
 */
package ru.melrivel.app2.shared.repository.dictionary

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.network.apimodel.v5.dictionary.ApiV5CountriesResponse

object DictionaryCountriesMapper {
    operator fun invoke(response: ApiV5CountriesResponse): List<DataDictionaryCountry> {
        return response.countries?.mapNotNull {
            it.name?.let { name ->
                DataDictionaryCountry(
                    id = it.id,
                    name = name,
                    isPermissionRequired = it.isPermissionRequired
                )
            }
        } ?: emptyList()
    }
}
