/*
 * Converts languages between the editable DataLanguage model and DataCvLanguage. Going back to
 * DataLanguage, display names are resolved from dictionary lists.
 */
package ru.melrivel.app2.shared.mapper.cv.views

import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageLevelDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataCvLanguage

/**
 * Drops the name and level text, keeping only the ids and the native flag.
 */
fun DataLanguage.toCvDataModel() = DataCvLanguage(
    id = id,
    isNative = isNative,
    offerLanguageId = offerLanguageId,
    offerLanguageLevelId = offerLanguageLevelId
)

/**
 * Each name comes from the first dictionary entry with a matching id. For example, offerLanguageId
 * 5 with no entry of id 5 yields an empty name. A null isNative becomes 0.
 */
fun DataCvLanguage.toDataLanguage(
    languages: List<ApiLanguageDictionaryEntry>,
    levels: List<ApiLanguageLevelDictionaryEntry>,
) = DataLanguage(
    id = id,
    isNative = isNative ?: 0,
    offerLanguageId = offerLanguageId,
    offerLanguageLevelId = offerLanguageLevelId,
    name = languages.firstOrNull { item -> item.id == offerLanguageId }?.name.orEmpty(),
    level = levels.firstOrNull { item -> item.id == offerLanguageLevelId }?.name.orEmpty()
)
