/*
 * Converts API language entries into the language dictionary model, and that model into a CV
 * language entry.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.models.cv.DataCvLanguage
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiLanguageDictionaryEntry

fun ApiLanguageDictionaryEntry.toDataModel(): DataDictionaryLanguage {
    return DataDictionaryLanguage(
        id = id,
        name = name
    )
}

fun DataDictionaryLanguage.toNativeDataModel(): DataCvLanguage {
    // Passes 0L and 1 as the first two arguments; the dictionary id goes in third.
    return DataCvLanguage(
        0L,
        1,
        id
    )
}
