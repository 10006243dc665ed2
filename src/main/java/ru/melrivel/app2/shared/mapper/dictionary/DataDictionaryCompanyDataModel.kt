/*
 * Maps a v3 company dictionary entry from the network layer into DataDictionaryCompany, keeping
 * only the company name and dropping nothing else because name is all it passes.
 */
package ru.melrivel.app2.shared.mapper.dictionary

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCompany
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3CompanyDictionaryEntry

internal fun ApiV3CompanyDictionaryEntry.toDataModel(): DataDictionaryCompany {
    return DataDictionaryCompany(name = name)
}
