/*
 * Request body for station suggestions, where only limit is required and query and region_id
 * default to null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwaySuggestRequest(
    val limit: Int,
    val query: String? = null,
    @SerializedName("region_id")
    val regionId: Int? = null
)
