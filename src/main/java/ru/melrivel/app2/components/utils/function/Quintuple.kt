package ru.melrivel.app2.components.utils.function

/**
 * Five values of any types, like Pair and Triple.
 */
data class Quintuple<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
)
