/*
 * Records which sign-in screen started a social login, so LoginActivity knows where to route
 * activity results.
 */
package ru.melrivel.app2.features.authorization.ui.login.activity

enum class SocialAuthScreen {
    REGISTRATION, AUTH
}
