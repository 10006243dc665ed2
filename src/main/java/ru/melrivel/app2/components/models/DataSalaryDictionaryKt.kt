/*
 * Copies an API salary dictionary entry's numeric and string limit into the salary dictionary
 * model.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiSalaryDictionaryEntry

fun ApiSalaryDictionaryEntry.toDataModel(): DataSalaryDictionary {
    return DataSalaryDictionary(
        limitDigit = limitDigit,
        limitString = limitString,
    )
}
