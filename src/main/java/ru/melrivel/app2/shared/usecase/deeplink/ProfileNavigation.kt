/*
 * Deep-link target for the profile screen, carrying the isAuth flag.
 */
package ru.melrivel.app2.shared.usecase.deeplink

data class ProfileNavigation(val isAuth: Boolean) : DeepLinkNavigation()
