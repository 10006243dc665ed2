package ru.melrivel.app2.shared.suggester.ui.region

import app.region.search2.RegionSuggestViewModel
import listitem.ListItem
import suggest3.SuggestRegionItem
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragmentV2
import search.SearchResultItems

abstract class RegionSuggestFragmentV2<VM : RegionSuggestViewModel> :
    SingleChoosePagingSuggestFragmentV2<DataRegion, VM>() {
    /**
     * Same region suggester on the V2 base; both calls run in order on one selection.
     */
    override fun createAdapter(data: SearchResultItems): ListItem {
        return SuggestRegionItem(data, { item: DataRegion -> onSuggestItemSelected(item); getSuggestViewModel().onItemSelected(item) })
    }
}
