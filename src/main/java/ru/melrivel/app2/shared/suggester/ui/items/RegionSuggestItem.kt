/*
 * Single-choice row that shows a region's name, or an empty string when it is null, and passes the
 * DataRegion to onItemSelect when its text is tapped.
 */
package ru.melrivel.app2.shared.suggester.ui.items

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

internal class RegionSuggestItem(
    suggestResult: SuggestResult<DataRegion>,
    onItemSelect: (DataRegion) -> Unit,
) : SingleChooseSuggestItem<DataRegion>(
    suggestResult,
    onItemSelect
) {
    override val suggestText: String
        get() = regionName

    private val regionName = suggestResult.data.name ?: ""
}
