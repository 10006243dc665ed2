/*
 * Maps a country dictionary entry from the API into DataDictionaryCountry, copying its id, name
 * and isPermissionRequired flag without changing any of them.
 */
package ru.melrivel.app2.shared.mapper.dictionary

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry

internal fun ApiCountryDictionaryEntry.toDataModel(): DataDictionaryCountry {
    return DataDictionaryCountry(
        id = id,
        name = name,
        isPermissionRequired = isPermissionRequired
    )
}
