/*
 * Gson model of a suggested station whose nested subway_line object may be null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwayStationSuggest(
    val id: Int,
    val name: String?,
    @SerializedName("subway_line")
    val subwayLine: ApiV5SubwayLineSuggest?
)
