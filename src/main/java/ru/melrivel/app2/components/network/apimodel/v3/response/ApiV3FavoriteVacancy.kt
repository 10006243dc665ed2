/*
 * Wraps the single vacancy of one favorites entry.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3FavoriteVacancy(val vacancy: ApiV3Vacancy)
