/*
 * Holds positive, negative and main comments, a common rating, profession, region, employee status
 * and creation date; only commonRating and employeeStatus are non-null.
 */
package app.company3

import java.util.Date
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.features.company.domain.entity.company.EmployeeStatus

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
