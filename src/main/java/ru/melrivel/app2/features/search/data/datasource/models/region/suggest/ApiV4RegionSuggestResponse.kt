/*
 * Holds the regions list of a region suggestion reply as ApiV4Region objects.
 */
package ru.melrivel.app2.features.search.data.datasource.models.region.suggest

import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

internal data class ApiV4RegionSuggestResponse(
		val regions: List<ApiV4Region>
)
