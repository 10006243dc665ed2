/*
 * Turns the resume's wish-work choices into v4 API models: an operating schedule and the work
 * regions, with each field copied across as it stands.
 */
package mapper

import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule
import ru.melrivel.app2.shared.mapper.region.toApiV4Model

/**
 * A missing id is sent as 0.
 */
fun toApiV4OperatingSchedule(schedule: DataOperatingSchedule): ApiV4OperatingSchedule =
    ApiV4OperatingSchedule(schedule.id ?: 0, schedule.name)

/**
 * A null region list is sent as null, not as an empty list; each region that is present goes
 * through toApiV4Model.
 */
fun toApiV4WorkRegions(workRegions: WorkRegions): ApiV4WorkRegions =
    ApiV4WorkRegions(workRegions.isAllRegions, workRegions.regions?.map { it.toApiV4Model() })
