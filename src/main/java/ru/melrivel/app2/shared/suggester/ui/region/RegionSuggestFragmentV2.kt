/*
 * Works as the counterpart of RegionSuggestFragment on SingleChoosePagingSuggestFragmentV2,
 * showing results as RegionSuggestItem rows.
 */
package ru.melrivel.app2.shared.suggester.ui.region

import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModel
import com.xwray.groupie.Item
import ru.melrivel.app2.shared.suggester.ui.items.RegionSuggestItem
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragmentV2
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

abstract class RegionSuggestFragmentV2<VM : BaseRegionSuggestFragmentViewModel> :
    SingleChoosePagingSuggestFragmentV2<DataRegion, VM>() {
    override fun createSuggestItem(data: SuggestResult<DataRegion>): Item<*> {
        // The two statements run in order: the fragment-side onSuggestSelected first, then the
        // view model's onSuggestItemClick.
        return RegionSuggestItem(data, { item: DataRegion -> onSuggestSelected(item); viewModel.onSuggestItemClick(item) })
    }
}
