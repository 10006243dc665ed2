/*
 * Deep-link target for the main screen; it is a singleton because it carries no data.
 */
package ru.melrivel.app2.shared.usecase.deeplink

object MainScreenNavigation : DeepLinkNavigation()
