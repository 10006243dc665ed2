package ru.melrivel.app2.components.network.apimodel.v4.metro

import com.google.gson.annotations.SerializedName as b_2
import preinstall.MapSerializable

/**
 * A station without line data keeps subwayLine null, since it defaults to null when omitted.
 */
data class ApiV4SubwayStation(
    @b_2("id")
    var id: Int,
    @b_2("name")
    var name: String,
    @b_2("subway_line")
    var subwayLine: ApiV4SubwayLine? = null,
) : MapSerializable
