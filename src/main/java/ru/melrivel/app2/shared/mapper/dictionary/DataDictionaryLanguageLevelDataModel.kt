/*
 * Maps a language level dictionary entry from the API into DataDictionaryLanguageLevel by copying
 * its id and name as they are.
 */
package ru.melrivel.app2.shared.mapper.dictionary

import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguageLevel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageLevelDictionaryEntry

internal fun ApiLanguageLevelDictionaryEntry.toDataModel(): DataDictionaryLanguageLevel {
    return DataDictionaryLanguageLevel(
        id = id,
        name = name
    )
}
