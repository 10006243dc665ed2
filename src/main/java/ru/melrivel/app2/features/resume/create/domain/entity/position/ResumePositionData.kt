package ru.melrivel.app2.features.resume.create.domain.entity.position

import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.resume.WishWorkData

/**
 * Groups the wished work with the schedule and experience lists.
 */
data class ResumePositionData(
    val workData: WishWorkData,
    val schedules: List<DataOperatingSchedule>,
    val experiences: List<DataExperience>
)
