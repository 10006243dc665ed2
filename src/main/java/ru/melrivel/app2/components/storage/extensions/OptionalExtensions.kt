/*
 * Wraps any nullable value, including null, in an Optional.
 */
package ru.melrivel.app2.components.storage.extensions

import ru.melrivel.app2.components.storage.data.datasource.Optional

fun <T> T?.asOptional(): Optional<T> = Optional(this)
