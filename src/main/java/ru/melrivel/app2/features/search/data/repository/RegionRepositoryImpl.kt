/*
 * Builds a v4 region-suggest request from a domain RegionFilter and sends it through ApiV4Region.
 * It then maps each returned region to DataRegion, so callers see only data-layer models.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.features.search.data.datasource.ApiV4Region
import ru.melrivel.app2.features.search.data.datasource.models.region.suggest.ApiV4RegionFilter
import ru.melrivel.app2.features.search.data.datasource.models.region.suggest.ApiV4RegionSuggestRequest
import ru.melrivel.app2.shared.suggester.domain.models.RegionFilter
import ru.melrivel.app2.features.search.domain.repository.RegionRepository
import ru.melrivel.app2.shared.mapper.region.toDataModel

internal class RegionRepositoryImpl(
    private val apiV4Region: ApiV4Region
) : RegionRepository {

    /**
     * The four filter fields are copied unchanged. limit must be non-null: the !! throws
     * NullPointerException synchronously, before any Single exists.
     */
    override fun getRegionSuggest(filter: RegionFilter): Single<List<DataRegion>> {
        val request = ApiV4RegionSuggestRequest(
            filter = ApiV4RegionFilter(
                ids = filter.ids,
                query = filter.query,
                typeIds = filter.typeIds,
                bigCitiesOnly = filter.bigCitiesOnly
            ),
            limit = filter.limit!!
        )

        // The map runs only when the Single succeeds. API errors reach the subscriber unchanged.
        return apiV4Region.getRegionsSuggest(ApiV4BaseRequest(request))
            .map { regionsResponse ->
                regionsResponse.response.regions.map {
                    // Response order is kept, and an empty region list yields an empty result.
                    it.toDataModel()
                }
            }
    }

}
