/*
 * NetworkException subtype built with a null cause, so it wraps nothing.
 */
package ru.melrivel.app2.shared.network.exception

class ApiErrorException : NetworkException(null)
