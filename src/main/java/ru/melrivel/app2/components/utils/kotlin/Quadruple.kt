package ru.melrivel.app2.components.utils.kotlin

/**
 * Four values of any types, like Pair and Triple.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
