/*
 * Deep-link target for one vacancy's detail screen; the id may be null.
 */
package ru.melrivel.app2.shared.usecase.deeplink

data class DetailVacancyNavigation(val id: Int?): DeepLinkNavigation()
