/*
 * Converts API language dictionary entries into DataDictionaryLanguage, keeping id and name, and
 * turns a dictionary language into a CV language record.
 */
package ru.melrivel.app2.shared.mapper.dictionary

import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataCvLanguage

internal fun ApiLanguageDictionaryEntry.toDataModel(): DataDictionaryLanguage {
    return DataDictionaryLanguage(
        id = id,
        name = name
    )
}

/**
 * Builds DataCvLanguage positionally from the fixed values 0L and 1 followed by the dictionary id,
 * so the language name is not carried.
 */
internal fun DataDictionaryLanguage.toNativeDataModel(): DataCvLanguage {
    return DataCvLanguage(0L, 1, id)
}
