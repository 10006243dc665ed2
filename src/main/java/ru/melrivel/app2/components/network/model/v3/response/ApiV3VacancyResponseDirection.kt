/*
 * Pairs a name with one of two directions between employer and applicant.
 */
package ru.melrivel.app2.components.network.model.v3.response

class ApiV3VacancyResponseDirection(

    val name: String,

    val direction: Direction
) {
    enum class Direction() {
        employer2applicant,
        applicant2employer,
    }
}
