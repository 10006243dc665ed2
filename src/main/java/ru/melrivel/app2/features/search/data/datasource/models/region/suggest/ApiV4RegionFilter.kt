/*
 * Filter for region suggestions, with every field optional; Gson uses the snake_case keys type_ids
 * and big_cities_only for typeIds and bigCitiesOnly, while the other fields keep their own names.
 */
package ru.melrivel.app2.features.search.data.datasource.models.region.suggest

import com.google.gson.annotations.SerializedName

internal data class ApiV4RegionFilter(
		val ids: List<Int>? = null,
		val query: String? = null,
		@SerializedName("type_ids") val typeIds: List<Int>? = null,
		@SerializedName("big_cities_only") val bigCitiesOnly: Boolean = false
)
