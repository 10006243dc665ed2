/*
 * Builds the main-page block collection for the selected region. It tries a per-region string
 * cache first, then the API, whose response it caches. Any non-cancellation failure clears the
 * cache and parses a config read from storage instead. galdaZoFlow separately holds a set of block
 * types that toggleMainBlock flips.
 */
package ru.melrivel.app2.shared.repository.galdazo

import app.config2.ConfigReader
import app.index.cache.IndexedStringCache
import mapper.MainBlocksCollection
import mapper.toMainBlocksCollection
import app.network.api.ApiV4Service
import app.network3.GsonFactory
import galdazo.VacancyRepository
import region.FilterRegionRepository
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.galdazo.MainBlockType
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageConfigRequest
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageConfigResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest

class GaldaZoRepositoryImpl(
    private val api: ApiV4Service,
    private val cache: IndexedStringCache,
    private val storage: ConfigReader,
    private val cityProvider: FilterRegionRepository,
    private val gson: Gson,
) : VacancyRepository {
    override val galdaZoFlow = MutableStateFlow<Set<MainBlockType>>(emptySet())

    override fun toggleMainBlock(type: MainBlockType) {
        // Removes the type if it is present and adds it otherwise: toggling A on {A} gives {}, and
        // toggling B on {A} gives {A, B}.
        galdaZoFlow.value = if (type in galdaZoFlow.value) galdaZoFlow.value - type else galdaZoFlow.value + type
    }

    override suspend fun getGaldaZo(): MainBlocksCollection {
        // The same default city is used both when the optional is empty and when the flow emits
        // null.
        val city =
            cityProvider.getCity().first()?.orElse(FilterCity("Москва", 3, true, DataGeoPoint(55.751244, 37.618423)))
                ?: FilterCity("Москва", 3, true, DataGeoPoint(55.751244, 37.618423))
        val regionId = city.regionId

        val cachedString = cache.get(regionId)
        if (cachedString != null) {
            val cachedResponse = gson.fromJson(cachedString, ApiV4MainPageConfigResponse::class.java)
            return cachedResponse.toMainBlocksCollection(regionId)
        }

        return try {
            // A non-positive region id is sent as no city. For regionId 0, the request carries
            // null and the result is still labelled 0 through the elvis below.
            val cityId = regionId.takeIf { it > 0 }
            val response = api.getMainPageConfig(
                ApiV4BaseRequest(ApiV4MainPageConfigRequest(cityId))
            ).response as ApiV4MainPageConfigResponse
            cache.put(regionId, GsonFactory.createGson().a().j(response))
            response.toMainBlocksCollection(cityId ?: city.regionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // This drops the whole cache, not just this region's entry.
            cache.clear()
            val cacheStringItem = storage.readConfig() ?: ""
            val cacheItem = gson.fromJson(cacheStringItem, ApiV4MainPageConfigResponse::class.java)
            cacheItem.toMainBlocksCollection(regionId)
        }
    }
}
