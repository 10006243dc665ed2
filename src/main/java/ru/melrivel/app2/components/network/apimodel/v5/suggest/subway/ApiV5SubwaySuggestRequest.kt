/*
 * Subway suggest request: offset and limit are required, while query and region_id default to
 * null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwaySuggestRequest(
    val offset: Int,
    val limit: Int,
    val query: String? = null,
    @SerializedName("region_id") val regionId: Int? = null,
)
