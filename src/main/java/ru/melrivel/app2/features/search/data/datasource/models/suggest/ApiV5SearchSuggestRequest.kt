/*
 * Suggest request in which only `limit` is required; `query` and `region_id` default to null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest

import com.google.gson.annotations.SerializedName

internal data class ApiV5SearchSuggestRequest(
    val limit: Int,
    val query: String? = null,
    @SerializedName("region_id")
    val regionId: Int? = null
)
