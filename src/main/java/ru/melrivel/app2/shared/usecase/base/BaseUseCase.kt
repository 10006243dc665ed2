/*
 * Contract for a use case called like a function with no argument, returning T.
 */
package ru.melrivel.app2.shared.usecase.base

interface BaseUseCase<T> {
    operator fun invoke(): T
}
