/*
 * Pairs each password-setting screen with the fixed string stored as its screenName.
 */
package ru.melrivel.app2.features.auth.presentation.passwordchange

enum class PasswordChangeScreen(val screenName: String) {
    ADD_PASSWORD("LOGIN_ADD_PASSWORD_SCREEN"),
    REGISTRATION_PASSWORD("REGISTRATION_SET_PASSWORD_SCREEN"),
    RESTORE_PASSWORD("RESTORE_PASSWORD_SCREEN_SCREEN")
}
