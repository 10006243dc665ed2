/*
 * Maps a v3 region dictionary entry into DataDictionaryRegion, copying id, name, regionTypeId,
 * hasMetro and fullName field for field with no conversion.
 */
package ru.melrivel.app2.shared.mapper.dictionary

import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry

internal fun ApiV3RegionDictionaryEntry.toDataModel(): DataDictionaryRegion {
    return DataDictionaryRegion(
        id = id,
        name = name,
        regionTypeId = regionTypeId,
        hasMetro = hasMetro,
        fullName = fullName
    )
}
