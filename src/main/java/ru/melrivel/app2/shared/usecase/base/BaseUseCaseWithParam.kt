/*
 * Contract for a one-argument callable use case; Result is covariant and Item contravariant.
 */
package ru.melrivel.app2.shared.usecase.base

interface BaseUseCaseWithParam<out Result, in Item> {
    operator fun invoke(item: Item): Result
}
