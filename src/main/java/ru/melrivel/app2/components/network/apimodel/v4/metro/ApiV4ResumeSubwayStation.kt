package ru.melrivel.app2.components.network.apimodel.v4.metro

import com.google.gson.annotations.SerializedName as b_2
import preinstall.MapSerializable

/**
 * Only the id is required; a null name means the response did not supply one for this station.
 */
data class ApiV4ResumeSubwayStation(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String?,
) : MapSerializable
