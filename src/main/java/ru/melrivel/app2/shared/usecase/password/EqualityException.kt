/*
 * Signals that two non-empty password codes differ during CreatePasswordUseCase validation.
 */
package ru.melrivel.app2.shared.usecase.password

class EqualityException : RuntimeException()
