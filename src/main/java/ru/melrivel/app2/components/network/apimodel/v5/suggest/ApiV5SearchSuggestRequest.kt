/*
 * Holds parameters for a suggestion search. Only limit must be given, while query and regionId
 * default to null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest

import com.google.gson.annotations.SerializedName

data class ApiV5SearchSuggestRequest(
        val limit: Int,
        val query: String? = null,
        @SerializedName("region_id")
        val regionId: Int? = null
)
