/*
 * Maps an API salary dictionary entry into DataSalaryDictionary, carrying over both limitDigit and
 * limitString exactly as received.
 */
package ru.melrivel.app2.shared.mapper.dictionary

import ru.melrivel.app2.components.models.dictionary.DataSalaryDictionary
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSalaryDictionaryEntry

internal fun ApiSalaryDictionaryEntry.toDataModel(): DataSalaryDictionary {
    return DataSalaryDictionary(
        limitDigit = limitDigit,
        limitString = limitString
    )
}
