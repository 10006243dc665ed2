/*
 * Four possible next screens: code or password entry, for login or for registration.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

enum class NavigateScreenType {
    LOGIN_CODE,
    LOGIN_PASSWORD,
    REGISTER_CODE,
    REGISTER_PASSWORD,
}
