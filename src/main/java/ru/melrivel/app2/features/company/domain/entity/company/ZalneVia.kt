/*
 * Immutable record of three optional comments, a non-null commonRating and employeeStatus, and an
 * optional profession, region and createdAt. Data-class equality compares every field.
 */
package ru.melrivel.app2.features.company.domain.entity.company

import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import java.util.Date

data class ZalneVia(
    val commentPositive: String?,
    val commentNegative: String?,
    val commentMain: String?,
    val commonRating: Float,
    val profession: DataProfessionSuggest?,
    val region: DataCity?,
    val employeeStatus: EmployeeStatus,
    val createdAt: Date?
)
