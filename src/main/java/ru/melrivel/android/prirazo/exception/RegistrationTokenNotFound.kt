/*
 * Exception whose message is fixed to "Token not found" for a missing token.
 */
package ru.melrivel.android.prirazo.exception

class RegistrationTokenNotFound : Exception("Token not found")
