/*
 * Gson model of a color entry: a numeric id plus an optional color string.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4Color(
    @SerializedName("id") val id: Int,
    @SerializedName("color") val color: String?
)
