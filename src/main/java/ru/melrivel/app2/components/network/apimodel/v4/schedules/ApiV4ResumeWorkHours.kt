package ru.melrivel.app2.components.network.apimodel.v4.schedules

import json.JsonName
import preinstall.MapSerializable

/**
 * A resume's work-hours choice, sent by id alone through MapSerializable.
 */
data class ApiV4ResumeWorkHours(
    @JsonName("id") val id: Int
) : MapSerializable
