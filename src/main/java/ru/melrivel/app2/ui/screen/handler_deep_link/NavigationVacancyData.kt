/*
 * Value holder with mutable id and tab fields; only isNavigateDetail is required, and isTabForYou
 * defaults to true.
 */
package ru.melrivel.app2.ui.screen.handler_deep_link

data class NavigationVacancyData(
    val isNavigateDetail: Boolean,
    var idVacancy: Int? = null,
    var isTabForYou: Boolean = true
)
