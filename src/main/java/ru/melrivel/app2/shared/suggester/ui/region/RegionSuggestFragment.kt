/*
 * Builds the paging region suggester. Each DataRegion result becomes a RegionSuggestItem, and a
 * tap on it calls the fragment's onSuggestSelected and then the view model's onSuggestItemClick.
 * Subclasses supply the view model.
 */
package ru.melrivel.app2.shared.suggester.ui.region

import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModel
import com.xwray.groupie.Item
import ru.melrivel.app2.shared.suggester.ui.items.RegionSuggestItem
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

abstract class RegionSuggestFragment<VM : BaseRegionSuggestFragmentViewModel> : SingleChoosePagingSuggestFragment<DataRegion, VM>() {

    override fun createSuggestItem(data: SuggestResult<DataRegion>): Item<*> {
        // Both handlers get the same tapped region, in this fixed order.
        return RegionSuggestItem(suggestResult = data, onItemSelect = { item: DataRegion ->
            onSuggestSelected(item)
            viewModel.onSuggestItemClick(item)
        })
    }
}
