package ru.melrivel.app2.components.utils

/**
 * Null counts as zero.
 */
fun Int?.orZero(): Int = this ?: 0
