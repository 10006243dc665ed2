/*
 * Immutable value holding a user's email, first name and last name.
 */
package ru.melrivel.app2.shared.auth

data class MailRuUser(
    val email: String,
    val name: String,
    val lastName: String
)
