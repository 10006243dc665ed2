/*
 * Resolves a region by numeric id, answering from an in-memory cache when it already holds that id
 * and otherwise asking the region suggest API for that single id. A fetched region is converted to
 * the app's region model and written back to the cache, so later calls for the same id do not
 * repeat the request.
 */
package ru.melrivel.app2.shared.repository.location

import app.network.api.RegionSuggestApi
import ru.melrivel.app2.components.cache.Cache
import io.reactivex.Single
import ru.melrivel.app2.shared.repository.location.LocationRepository
import mapper.toNonNullDataRegion
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionFilter
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestRequest
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest

class LocationRepositoryImpl(
    private val api: RegionSuggestApi,
    private val regionCache: Cache<Int, DataRegion>,
) : LocationRepository {

    override fun getFullLocation(id: Int): Single<DataRegion> {
        val locationFromCache = regionCache.get(id)
        // A cache hit is wrapped in an already-completed Single, so callers get the same return
        // type whether or not the API is used.
        if (locationFromCache != null) {
            return Single.just(locationFromCache)
        }

        // The filter lists exactly one id, so the response is expected to hold only the requested
        // region.
        val filter = ApiV4RegionFilter(listOf(id))
        val suggest = ApiV4RegionSuggestRequest(filter, 1, 0)
        val request = ApiV4BaseRequest(suggest)

        // The cache is written only after the response has been mapped and the request has
        // succeeded. A failed request leaves the cache unchanged.
        return api
            .suggestRegions(request)
            .map { response ->
                (response.response as ApiV4RegionSuggestResponse).regions.firstOrNull()
                    ?.toNonNullDataRegion()
            }
            .doOnSuccess { region ->
                regionCache.set(id, region)
            }
    }
}
