package ru.melrivel.app2.shared.suggester.ui.region

import app.region.search2.RegionSuggestViewModel
import listitem.ListItem
import suggest3.SuggestRegionItem
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragment
import search.SearchResultItems

/**
 * Region suggester; searchEnabled is left to the base class, unlike the profession suggesters.
 */
abstract class RegionSuggestFragment<VM : RegionSuggestViewModel> : SingleChoosePagingSuggestFragment<DataRegion, VM>() {

    override fun createAdapter(data: SearchResultItems): ListItem {
        // The fragment hook runs before the view model is told of the selection.
        return SuggestRegionItem(data, { item: DataRegion ->
            onSuggestItemSelected(item)
            getSuggestViewModel().onItemSelected(item)
        })
    }
}
