/*
 * Pairs the identifier uid with a stored response count.
 */
package ru.melrivel.app2.shared.database.entitiy

data class VacancyResponseCount(

    val uid: Int,
    val count: Int
)
