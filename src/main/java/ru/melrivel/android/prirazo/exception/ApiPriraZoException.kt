/*
 * Exception that carries an optional message for API errors.
 */
package ru.melrivel.android.prirazo.exception

class ApiPriraZoException(message: String?) :
    Exception(message)
