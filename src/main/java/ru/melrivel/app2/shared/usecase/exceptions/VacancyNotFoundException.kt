/*
 * Exception whose message is always the fixed MESSAGE text.
 */
package ru.melrivel.app2.shared.usecase.exceptions

class VacancyNotFoundException : Exception(MESSAGE) {
    companion object {
        const val MESSAGE = "Vacancy was not found"
    }
}
