/*
 * Converts an API country dictionary entry into the app country model, copying id, name and the
 * permission flag unchanged.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiCountryDictionaryEntry

fun ApiCountryDictionaryEntry.toDataModel(): DataDictionaryCountries {
    return DataDictionaryCountries(
        id = id,
        name = name,
        isPermissionRequired = isPermissionRequired
    )
}
