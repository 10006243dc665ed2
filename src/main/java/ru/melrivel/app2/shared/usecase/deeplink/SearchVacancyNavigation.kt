/*
 * Deep-link target for vacancy search, carrying the isTabForYou flag.
 */
package ru.melrivel.app2.shared.usecase.deeplink

data class SearchVacancyNavigation(val isTabForYou: Boolean) : DeepLinkNavigation()
