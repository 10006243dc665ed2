/*
 * Turns CV language entries into DataLanguage by looking up names in the language and level
 * dictionaries, and maps DataLanguage back to DataCvLanguage.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiLanguageDictionaryEntry
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiLanguageLevelDictionaryEntry

fun DataCvLanguage.toDataLanguage(
    languages: List<ApiLanguageDictionaryEntry>,
    levels: List<ApiLanguageLevelDictionaryEntry>
): DataLanguage {
    // A null id or an id missing from the dictionary gives an empty name. With offerLanguageId 3,
    // the name comes from the entry whose id is 3.
    var name = languages.find { this.offerLanguageId != null && it.id == this.offerLanguageId }?.name ?: ""
    var level = levels.find { this.offerLanguageLevelId != null && it.id == this.offerLanguageLevelId }?.name ?: ""
    // A null isNative becomes 0 here.
    return DataLanguage(
        id = id,
        isNative = isNative ?: 0,
        offerLanguageId = offerLanguageId,
        offerLanguageLevelId = offerLanguageLevelId,
        languageName = name,
        languageLevelName = level
    )
}

/**
 * _delete is not passed, so the result always has _delete null.
 */
fun DataLanguage.toCvDataModel() = DataCvLanguage(
    id = id,
    isNative = isNative,
    offerLanguageId = offerLanguageId,
    offerLanguageLevelId = offerLanguageLevelId
)
