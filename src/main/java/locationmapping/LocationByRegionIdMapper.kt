package locationmapping

import io.reactivex.functions.Function
import java.util.Optional
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.shared.mapper.search.toLocation

/**
 * The search location of the region with [regionId]; empty when the dictionary has no such region.
 */
class LocationByRegionIdMapper(
    private val regionId: Long
) : Function<List<ApiV3RegionDictionaryEntry>, Optional<DataSearchLocation>> {
    override fun apply(regions: List<ApiV3RegionDictionaryEntry>): Optional<DataSearchLocation> =
        Optional.ofNullable(regions.firstOrNull { it.id == regionId }?.toLocation())
}
