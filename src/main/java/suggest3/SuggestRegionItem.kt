/*
 * Region suggestion row whose label is the region's name, or an empty string when the name is
 * null, highlighted against the query.
 */
package suggest3

import ru.melrivel.app2.components.models.region.DataRegion
import search.SuggestResult

internal class SuggestRegionItem(
    suggestResult: SuggestResult<DataRegion>, onClick: (DataRegion) -> Unit
) : BaseSuggestSearchItem<DataRegion>(suggestResult, onClick) {

    private val regionName: String = suggestResult.data.name.orEmpty()

    override fun getLabel(): CharSequence = regionName
}
