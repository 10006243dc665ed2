/*
 * Event kinds for signing in, signing up and signing out.
 */
package ru.melrivel.app2.shared.repository.authdata

enum class AuthEvent{
    AUTHORIZATION,
    REGISTRATION,
    LOGOUT
}
