package wishwork

import ru.melrivel.app2.components.models.operation.DataEmployment
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.operation.DataWorkHours
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.components.models.resume.WorkRegions

/**
 * The wanted-work block of a resume as the position form edits it.
 */
data class ResumeWishWork(
    val salary: Int?,
    val position: String?,
    val businessTrip: Boolean?,
    val relocation: Boolean?,
    val workCity: WorkRegions?,
    val schedules: List<DataOperatingSchedule>?,
    val experienceId: Int?,
    val specializations: List<ResumeSpecialization>?,
    val workSchedules: List<DataOperatingSchedule>?,
    val workHours: List<DataWorkHours>?,
    val employments: List<DataEmployment>?,
)
