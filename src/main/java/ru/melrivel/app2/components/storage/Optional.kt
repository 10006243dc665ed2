/*
 * Wraps a possibly null value so RxJava streams, which reject null, can still carry it.
 */
package ru.melrivel.app2.components.storage

data class Optional<T>(val value: T?)
