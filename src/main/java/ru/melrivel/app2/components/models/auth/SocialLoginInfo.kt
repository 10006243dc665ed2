/*
 * Carries social-login credentials and profile fields, where email, phone and the optional name
 * parts may be null.
 */
package ru.melrivel.app2.components.models.auth

data class SocialLoginInfo(
    val accessToken: String,
    val email: String?,
    val phone: String?,
    val type: SocialAuthType,
    val name: String,
    val lastName: String? = null,
    val middleName: String? = null,
    val birthday: String? = null
)
