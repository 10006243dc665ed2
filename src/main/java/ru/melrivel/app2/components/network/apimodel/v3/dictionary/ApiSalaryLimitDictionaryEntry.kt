package ru.melrivel.app2.components.network.apimodel.v3.dictionary

/**
 * Лимит зарплаты
 * @param limitDigit цифровое значение
 * @param limitString строковое значение
 */
data class ApiSalaryLimitDictionaryEntry(
    val limitDigit: Int,
    val limitString: String
)
