/*
 * Runtime exception with a fixed message, optionally wrapping a cause.
 */
package ru.melrivel.app2.shared.network.interceptors.exceptions

class RequestException(throwable: Throwable? = null) : RuntimeException(
    "Request error. For more information show log",
    throwable
)
