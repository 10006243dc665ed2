/*
 * Converts an API language level entry into the language level dictionary model, copying id and
 * name unchanged.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiLanguageLevelDictionaryEntry

fun ApiLanguageLevelDictionaryEntry.toDataModel(): DataDictionaryLanguageLevel {
    return DataDictionaryLanguageLevel(
        id = id,
        name = name
    )
}
