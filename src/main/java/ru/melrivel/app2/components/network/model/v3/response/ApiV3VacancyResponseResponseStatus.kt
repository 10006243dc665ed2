/*
 * Pairs a required name with a status string that may be null.
 */
package ru.melrivel.app2.components.network.model.v3.response

class ApiV3VacancyResponseResponseStatus(
    val name: String,
    val status: String?
)
