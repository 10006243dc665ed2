/*
 * Signals that either password code was empty during CreatePasswordUseCase validation.
 */
package ru.melrivel.app2.shared.usecase.password

class EmptyStringException : RuntimeException()
