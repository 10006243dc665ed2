/*
 * Mutable subway station model that Gson reads from the keys id, name and subway_line.
 */
package ru.melrivel.app2.components.network.apimodel.v4.metro

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4SubwayStation(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("subway_line")
    var subwayLine: ApiV4SubwayLine? = null,
) : MapSerializable
