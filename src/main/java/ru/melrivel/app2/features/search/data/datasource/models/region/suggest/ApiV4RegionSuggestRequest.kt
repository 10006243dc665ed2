/*
 * Region suggestion request that pairs a filter with a result limit; fields defaults to five
 * attribute names.
 */
package ru.melrivel.app2.features.search.data.datasource.models.region.suggest

internal data class ApiV4RegionSuggestRequest (
		val filter: ApiV4RegionFilter,
		val limit: Int,
		val fields: List<String> = listOf("id", "name", "has_subway", "is_big_city", "geopoint")
)
