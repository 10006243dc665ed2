/*
 * Wraps only a work-schedule id and implements MapSerializable, unlike ApiV4WorkSchedule, which
 * also has a name.
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4ResumeWorkSchedule(
    @SerializedName("id") val id: Int
) : MapSerializable
