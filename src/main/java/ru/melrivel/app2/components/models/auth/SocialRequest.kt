/*
 * Bundles a social sign-in's token, email, name and auth type as read-only properties.
 */
package ru.melrivel.app2.components.models.auth

data class SocialRequest(
    val token: String,
    val email: String,
    val name: String,
    val type: SocialAuthType
)
