package ru.melrivel.app2.components.network.apimodel.v4.schedules

import json.JsonName

/**
 * One work-hours entry from the directory; name may be null.
 */
data class ApiV4WorkHours(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String?
)
