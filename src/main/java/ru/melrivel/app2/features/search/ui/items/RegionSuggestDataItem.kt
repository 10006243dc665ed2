package ru.melrivel.app2.features.search.ui.items

import ru.melrivel.app2.features.search.domain.entity.region.RegionSuggestData
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

/**
 * A suggested region of the search's region suggest (RegionSuggestFragment, which builds it as
 * RegionSuggestItem): shows the region's name and hands the region to [onClicked] when tapped.
 */
class RegionSuggestDataItem(
    data: SuggestResult<RegionSuggestData>,
    onClicked: (RegionSuggestData) -> Unit
) : SingleChooseSuggestItem<RegionSuggestData>(data, onClicked) {
    override val suggestText: String = data.data.name ?: ""
}
