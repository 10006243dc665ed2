/*
 * Holds a raw value, and each subtype must read all of its content into bytes.
 */
package ru.melrivel.app2.shared.takefile.source

sealed class Source<T>(val source: T) {
    abstract fun toByteArray(): ByteArray
}
