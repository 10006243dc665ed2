/*
 * Subway station reference that Gson reads from the JSON keys id and name; name may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.metro

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4ResumeSubwayStation(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
) : MapSerializable
