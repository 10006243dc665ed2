/*
 * Wraps only an employment id and implements MapSerializable, unlike ApiV4Employment, which also
 * has a name.
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4ResumeEmployment(
    @SerializedName("id") val id: Int
) : MapSerializable
