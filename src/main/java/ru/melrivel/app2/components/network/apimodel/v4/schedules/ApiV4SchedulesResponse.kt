/*
 * Without @SerializedName, the field name and Gson's naming policy together choose the JSON key
 * for schedules.
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule

class ApiV4SchedulesResponse(
    val schedules: List<ApiV4OperatingSchedule>
)
