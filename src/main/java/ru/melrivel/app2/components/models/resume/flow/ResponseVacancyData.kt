/*
 * Parcelable vacancy snapshot where only vacancyId is required and every other field has a
 * default.
 */
package ru.melrivel.app2.components.models.resume.flow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.city.DataCity

@Parcelize
data class ResponseVacancyData(
    val vacancyId: Int,
    val name: String? = null,
    val salaryTo: Int? = null,
    val salaryFrom: Int? = null,
    val city: DataCity? = null,
    val isAllowExpress: Boolean = false,
) : Parcelable {

    // Larger of the positive salary bounds, or null when neither is positive
    fun getMaxSalary(): Int? {
        val max = salaryTo?.takeIf { it > 0 }
        val min = salaryFrom?.takeIf { it > 0 }
        // Example: salaryTo 0 and salaryFrom 5000 give null and 5000, so the result is 5000.
        return if (max != null && min != null) maxOf(max, min) else max ?: min
    }
}
