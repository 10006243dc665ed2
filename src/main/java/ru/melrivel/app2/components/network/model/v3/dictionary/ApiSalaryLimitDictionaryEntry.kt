/*
 * Holds one salary-limit dictionary entry as a number and its text.
 */
package ru.melrivel.app2.components.network.model.v3.dictionary

data class ApiSalaryLimitDictionaryEntry(
    val limitDigit: Int,
    val limitString: String
)
