/*
 * Bundles the next-screen type, retry pause, login, optional sent logins and optional password
 * hint used when navigating after login.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.shared.auth.domain.entity.LoginData

data class DataLoginNavigate(
    val navigateScreenType: NavigateScreenType,
    val pauseUntilNextAttempt: Int,
    val login: LoginData,
    val sentLogins: List<SentLoginEntity>?,
    val passwordHint: String?,
)
