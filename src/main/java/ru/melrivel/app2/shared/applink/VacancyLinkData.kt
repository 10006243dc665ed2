/*
 * Link data for the vacancy route, holding the id parsed from the path.
 */
package ru.melrivel.app2.shared.applink

data class VacancyLinkData(val id: Int) : DeepLinkData()
