/*
 * Converts an API region dictionary entry into the region model by copying all ten fields by name,
 * with no checks or defaults added, so the model's values are exactly those in the API entry.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiV3RegionDictionaryEntry

fun ApiV3RegionDictionaryEntry.toDataModel(): DataDictionaryRegion {
    return DataDictionaryRegion(
        id = id,
        name = name,
        translit = translit,
        domain = domain,
        regionTypeId = regionTypeId,
        path = path,
        sort = sort,
        hasMetro = hasMetro,
        fullName = fullName,
        geo = geo
    )
}
