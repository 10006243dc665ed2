/*
 * Kinds of authentication events: login, registration and logout.
 */
package ru.melrivel.app2.shared.managers.auth

enum class AuthEvent {
    AUTHORIZATION,
    REGISTRATION,
    LOGOUT
}
