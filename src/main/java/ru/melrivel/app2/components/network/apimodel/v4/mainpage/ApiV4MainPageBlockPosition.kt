/*
 * Places a block by index and period; with Gson, a missing key leaves either Int at 0.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName

data class ApiV4MainPageBlockPosition(
    @SerializedName("index") val index: Int,
    @SerializedName("period") val period: Int
)
