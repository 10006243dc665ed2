package regionsmapping

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry

/**
 * The cities list from the regions dictionary: one entry per city name, in name order.
 */
class RegionsMapper : Function<List<ApiV3RegionDictionaryEntry>, List<ApiV3RegionDictionaryEntry>> {
    override fun apply(regions: List<ApiV3RegionDictionaryEntry>): List<ApiV3RegionDictionaryEntry> =
        regions.distinctBy { it.name }.sortedBy { it.name }
}
