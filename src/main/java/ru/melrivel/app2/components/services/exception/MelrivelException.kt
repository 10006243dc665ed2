/*
 * Base app exception that carries no message, only an optional cause.
 */
package ru.melrivel.app2.components.services.exception

open class MelrivelException(cause: Exception? = null) : Exception(null, cause)
