package ru.melrivel.app2.components.network.apimodel.v4.metro

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null, so each must be present when this line is built.
 */
data class ApiV4SubwayLine(
    @b_2("id")
    var id: Int,
    @b_2("name")
    var name: String,
    @b_2("color")
    var color: String
)
