/*
 * Runtime exception that prefixes the given reason, with an empty message when there is none.
 */
package ru.melrivel.app2.components.exception

class UnauthorizedException(reason: String? = null) : RuntimeException(
    if (reason != null) {
        "Request need auth $reason"
    } else {
        ""
    }
)
