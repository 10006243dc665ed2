/*
 * Holds one place summary that Gson reads from a JSON object, binding each field to a snake_case
 * key through SerializedName.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key absent from the JSON.
 */
data class ApiV4PlacesSummary(
    @SerializedName("text")
    val text: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("subway_line_color")
    val subwayLineColor: String?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("name_case_accs")
    val nameCaseAccs: String?,
)
