/*
 * Subway line that Gson reads from the JSON keys id, name and color; every field is mutable.
 */
package ru.melrivel.app2.components.network.apimodel.v4.metro

import com.google.gson.annotations.SerializedName

data class ApiV4SubwayLine(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("color")
    var color: String
)
