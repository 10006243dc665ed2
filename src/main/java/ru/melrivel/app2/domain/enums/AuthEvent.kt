/*
 * Kinds of authentication event: signing in, signing up and logging out.
 */
package ru.melrivel.app2.domain.enums

enum class AuthEvent {
    AUTHORIZATION, REGISTRATION, LOGOUT
}
