/*
 * Pairs a numeric salary limit with its string form.
 */
package ru.melrivel.app2.components.models

data class DataSalaryDictionary(
    val limitDigit: Int,
    val limitString: String,
)
