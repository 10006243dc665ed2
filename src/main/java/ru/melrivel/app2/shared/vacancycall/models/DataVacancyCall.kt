/*
 * Holds a vacancy id with an optional contact person and phone list.
 */
package ru.melrivel.app2.shared.vacancycall.models

import ru.melrivel.app2.components.models.phone.DataPhone

data class DataVacancyCall(
    val vacancyId: Int,
    val person: String?,
    val phones: List<DataPhone>?
)
