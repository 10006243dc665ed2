/*
 * Maps a places summary object from JSON through Gson, taking each property from the key named in
 * its @SerializedName.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property does not change parsing, because Gson reads the annotated key rather than
 * the Kotlin name.
 */
data class ApiV4PlacesSummary(
        @SerializedName("text")
        var text: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("name_case_accs")
        var nameCaseAccs: String,
        @SerializedName("name_case_loct")
        var nameCaseLoct: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("count")
        var count: Int,
        @SerializedName("subway_line_color")
        var subwayLineColor: String,
        @SerializedName("distance")
        var distance: Double
)
