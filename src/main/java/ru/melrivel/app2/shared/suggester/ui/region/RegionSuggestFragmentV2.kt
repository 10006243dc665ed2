package ru.melrivel.app2.shared.suggester.ui.region

import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModel as RegionSuggestViewModel
import com.xwray.groupie.Item
import ru.melrivel.app2.shared.suggester.ui.items.RegionSuggestItem as SuggestRegionItem
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragmentV2
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult as SearchResultItems

abstract class RegionSuggestFragmentV2<VM : RegionSuggestViewModel> :
    SingleChoosePagingSuggestFragmentV2<DataRegion, VM>() {
    /**
     * Same region suggester on the V2 base; both calls run in order on one selection.
     */
    override fun createSuggestItem(data: SearchResultItems<DataRegion>): Item<*> {
        return SuggestRegionItem(data, { item: DataRegion -> onSuggestSelected(item); viewModel.onSuggestItemClick(item) })
    }
}
