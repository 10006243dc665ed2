package galdazo

import app.galdazo.mapper.toMainBlockData
import app.network.api.ApiV4Service
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import regionstorage.FilterRegionStorage
import ru.melrivel.app2.components.models.galdazo.MainBlockType
import ru.melrivel.app2.components.network.apimodel.v4.mainpage.ApiV4MainPageConfigRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest

/**
 * The main page's blocks for the region chosen in the filter: loadBlocks asks the API for the page
 * config (static blocks first, then the dynamic ones); setBlockType adds a block that is not
 * listed yet.
 */
class VacancyRepositoryImpl(
    private val api: ApiV4Service,
    private val regionStorage: FilterRegionStorage,
) : VacancyRepository {

    private val blocks = MutableStateFlow<List<MainBlockType>>(emptyList())

    override val blocksState: StateFlow<List<MainBlockType>> = blocks

    override fun setBlockType(blockType: MainBlockType) {
        if (blockType !in blocks.value) blocks.value = blocks.value + blockType
    }

    override suspend fun loadBlocks() {
        // No region stored yet: the API's default region
        val regionId = regionStorage.getRegion().first().map { it.regionId }.orElse(null)
        val config = api.getMainPageConfig(
            ApiV4BaseRequest(ApiV4MainPageConfigRequest(regionId?.takeUnless { it <= 0 }))
        ).response
        blocks.value = (config.staticBlocks.orEmpty() + config.dynamicBlocks.orEmpty())
            .map { it.toMainBlockData().type }
            .filter { it != MainBlockType.UNKNOWN }
    }
}
