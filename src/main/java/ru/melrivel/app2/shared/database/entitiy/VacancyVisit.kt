/*
 * Records a vacancy id with the time of its last visit.
 */
package ru.melrivel.app2.shared.database.entitiy

data class VacancyVisit(

    val vacancyId: Int,
    val lastVisitAt: Long
)
