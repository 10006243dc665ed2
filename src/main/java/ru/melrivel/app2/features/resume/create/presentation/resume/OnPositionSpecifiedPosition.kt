/*
 * Replaces only the position in wish-work data. It returns a new WishWorkData with the stored
 * position and every other field copied from the input, which stays unchanged.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.components.models.resume.WishWorkData

class OnPositionSpecifiedPosition(private val position: String) : Function1<WishWorkData, WishWorkData> {
    /**
     * Each field is copied by hand, so a field added to WishWorkData must be listed here, or it
     * gets its default or the call stops compiling.
     */
    override fun invoke(data: WishWorkData) =
        WishWorkData(
            age = data.age,
            position = position,
            isRemoteWork = data.isRemoteWork,
            isShiftWork = data.isShiftWork,
            workRegions = data.workRegions,
            operatingSchedules = data.operatingSchedules,
            experience = data.experience,
            specializations = data.specializations,
            additionalOperatingSchedules = data.additionalOperatingSchedules,
            workHours = data.workHours,
            employments = data.employments
        )
}
