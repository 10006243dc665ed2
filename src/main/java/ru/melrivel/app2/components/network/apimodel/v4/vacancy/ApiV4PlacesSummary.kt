package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, so a response may omit any key; callers must handle each one being
 * absent.
 */
data class ApiV4PlacesSummary(
    @JsonName("text")
    val text: String?,
    @JsonName("name")
    val name: String?,
    @JsonName("type")
    val type: String?,
    @JsonName("subway_line_color")
    val subwayLineColor: String?,
    @JsonName("count")
    val count: Int?,
    @JsonName("distance")
    val distance: Double?,
    @JsonName("name_case_accs")
    val nameCaseAccs: String?,
)
