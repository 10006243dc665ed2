/*
 * Groups a resume's wish-work entry with the option lists used to edit a position. These lists are
 * schedules, experiences, work schedules, work hours and employments. Nothing here checks or links
 * the lists to each other.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.position

import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.operation.DataEmployment
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.operation.DataWorkHours
import wishwork.ResumeWishWork

/**
 * schedules and workSchedules share one element type, but nothing in the class links or compares
 * them.
 */
data class ResumePositionData(
    val wishWork: ResumeWishWork,
    val schedules: List<DataOperatingSchedule>,
    val experiences: List<DataExperience>,
    val workSchedules: List<DataOperatingSchedule>,
    val workHours: List<DataWorkHours>,
    val employments: List<DataEmployment>
)
