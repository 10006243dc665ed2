/*
 * Value holder in which only isDetailVacancyScreen must be given; location, idVacancy, nameWork
 * and query default to null, and isForYouTab defaults to true.
 */
package ru.melrivel.app2.ui.screen.handler_deep_link

import ru.melrivel.app2.components.models.search.DataSearchLocation

data class ParseUriData(
    val location: DataSearchLocation? = null,
    val isDetailVacancyScreen: Boolean,
    var idVacancy: Int? = null,
    var nameWork: String? = null,
    var query: String? = null,
    var isForYouTab: Boolean = true
)
