/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package ru.melrivel.app2.features.notifications.exception

class UnauthorizedException : RuntimeException()
