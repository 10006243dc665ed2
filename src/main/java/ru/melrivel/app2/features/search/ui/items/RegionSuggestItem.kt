/*
 * Suggestion row for a region that reuses the single-choice click behaviour and shows the region
 * name, or an empty string when the name is null.
 */
package ru.melrivel.app2.features.search.ui.items

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

class RegionSuggestItem(
    suggestResult: SuggestResult<DataRegion>,
    onItemSelect: (DataRegion) -> Unit
) : SingleChooseSuggestItem<DataRegion>(suggestResult, onItemSelect) {
    override val suggestText: String = suggestResult.data.name ?: ""
}
