/*
 * Unwraps a java.util.Optional into a Kotlin nullable, where empty gives null.
 */
package ru.melrivel.app2.components.utils.extensions

import java.util.Optional

fun <T> Optional<T>.getValue(): T? = if (isPresent) get() else null
