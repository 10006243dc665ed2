/*
 * Builds the main-page block collection for the user's stored region from the first source that
 * works: the cached JSON config, then the network, then a bundled asset. Each source gives an
 * ApiV4MainPageConfigResponse, which createMainBlocks maps for that region. A fresh network
 * response is cached under its region id. Separately, an in-memory set of selected block types is
 * exposed as a StateFlow.
 */
package ru.melrivel.app2.features.search.data

import api.ApiService
import assets.AssetsStorage
import cache.MainBlocksCacheRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import mapper.createMainBlocks
import ru.melrivel.app2.components.network.getGsonBuilder
import ru.melrivel.app2.shared.repository.filter.FilterRegionStorageRepository
import repositories.MainBlocksRepository
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageConfigRequest
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageConfigResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.features.search.domain.models.blocks.MainBlockType
import ru.melrivel.app2.features.search.domain.models.blocks.GaldaZoCollection

internal class GaldaZoRepositoryImpl(
    private val apiService: ApiService,
    private val galdaZoCacheRepository: MainBlocksCacheRepository,
    private val assetsStorage: AssetsStorage,
    private val filterRegionStorageRepository: FilterRegionStorageRepository,
    private val gson: Gson
) : MainBlocksRepository {

    /**
     * The set only grows, and each update replaces it. Adding a type already present gives an
     * equal set, so the StateFlow emits nothing new.
     */
    private val selectedBlocks = MutableStateFlow(setOf<MainBlockType>())

    override suspend fun getGaldaZo(): GaldaZoCollection {
        // Falls back to Moscow when no region is stored or it cannot be read
        val regionId = try {
            filterRegionStorageRepository.getRegion()
                .await()
                .orElse(FilterCity("Москва", 3, true, DataGeoPoint(55.751244, 37.618423)))
                .id
        } catch (ex: Throwable) {
            FilterCity("Москва", 3, true, DataGeoPoint(55.751244, 37.618423)).id
        }
        // A cache hit returns at once, so the network is contacted only when nothing is cached for
        // this region.
        val rawGaldaZo = galdaZoCacheRepository.get(regionId)
        if (rawGaldaZo != null) {
            val response = gson.fromJson(rawGaldaZo, ApiV4MainPageConfigResponse::class.java)
            return response.createMainBlocks(regionId)
        }
        try {
            val response: ApiV4MainPageConfigResponse =
                apiService.getMainPageConfig(
                    ApiV4BaseRequest(
                        ApiV4MainPageConfigRequest(
                            regionId.takeUnless { it <= 0 }
                        )
                    )
                ).response
            // This is serialised with a new Gson from getGsonBuilder, but read back above with the
            // injected instance.
            galdaZoCacheRepository.save(
                regionId,
                getGsonBuilder().create().toJson(response)
            )
            return response.createMainBlocks(regionId)
        } catch (ex: Exception) {
            // Any exception from the request, the save or the mapping clears every cached region,
            // not only this one, before the asset fallback.
            galdaZoCacheRepository.clear()
            val rawJson = assetsStorage.getGaldaZoConfig() ?: ""
            val response: ApiV4MainPageConfigResponse = gson.fromJson(rawJson, ApiV4MainPageConfigResponse::class.java)
            return response.createMainBlocks(regionId)
        }
    }

    override fun addSelectedBlock(type: MainBlockType) {
        selectedBlocks.value = selectedBlocks.value + type
    }

    override fun getSelectedBlocks(): StateFlow<Set<MainBlockType>> {
        return selectedBlocks
    }
}
