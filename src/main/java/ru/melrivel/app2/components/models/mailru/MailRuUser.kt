package ru.melrivel.app2.components.models.mailru

/**
 * The Mail.ru account a social sign-in reports: its email and the owner's first and last names.
 */
data class MailRuUser(
    val email: String,
    val firstName: String,
    val lastName: String
)
