package ru.melrivel.android.analyticslite.exceptions

/**
 * Исключение, сигнализирующее о некорректном имени события.
 *
 * @param message Информация об ошибке.
 */
class InvalidEventNameException(
    message: String
) : RuntimeException(message)
