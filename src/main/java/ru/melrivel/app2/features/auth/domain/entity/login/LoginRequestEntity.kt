/*
 * A plain class, not a data class, so equals compares identity and toString prints no fields;
 * recaptchaResponse may be null.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

class LoginRequestEntity(
    val login: String,
    val password: String,
    val recaptchaResponse: String?
)
