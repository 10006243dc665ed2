/*
 * Holds optional work preferences for a resume. Every property is nullable and defaults to null,
 * so any subset of them can be set.
 */
package ru.melrivel.app2.components.models.resume

import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.region.DataRegion

data class WishWorkData(
    val salaryFrom: Int? = null,
    val position: String? = null,
    val readyToBusinessTrip: Boolean? = null,
    val readyToRelocation: Boolean? = null,
    val relocationRegions: List<DataRegion>? = null,
    val schedule: List<DataOperatingSchedule>? = null,
    val experience: Int? = null
) {
    /**
     * Returns true only when all seven properties are null. For example, WishWorkData() gives
     * true, while WishWorkData(experience = 0) gives false because zero is not null.
     */
    fun allFieldNull(): Boolean = relocationRegions == null &&
            salaryFrom == null &&
            position == null &&
            readyToBusinessTrip == null &&
            readyToRelocation == null &&
            schedule == null &&
            experience == null
}
