package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Salary dictionary entry
 */
data class ApiSalaryDictionaryEntry(
  val limitDigit: Int,
  val limitString: String
)
