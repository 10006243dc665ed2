/*
 * Converts snake_case to camel case by removing each underscore that precedes a letter and
 * uppercasing that letter.
 */
package ru.melrivel.android.abtest

fun String.snakeToLowerCamelCase() =
    replace(Regex("_[a-zA-Z]"), transform = { it.value.replace("_", "").uppercase() })

internal fun String.snakeToUpperCamelCase() =
    snakeToLowerCamelCase().capitalize()
