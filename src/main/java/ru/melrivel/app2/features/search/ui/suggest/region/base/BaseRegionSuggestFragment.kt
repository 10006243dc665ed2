/*
 * Adapts the single-choice suggest screen to DataRegion values. Each suggest result becomes a
 * RegionSuggestItem, and a tap on that item is sent to the view model's onSuggestItemClick.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.base

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModel
import ru.melrivel.app2.features.search.ui.items.BaseSuggestItem
import ru.melrivel.app2.features.search.ui.items.RegionSuggestItem
import ru.melrivel.app2.features.search.ui.suggest.singlechoose.SingleChooseSuggestFragment

abstract class BaseRegionSuggestFragment<VM : BaseRegionSuggestFragmentViewModel> :
    SingleChooseSuggestFragment<DataRegion, VM>() {

    /**
     * The click lambda passes the item's argument to the view model unchanged.
     */
    override fun createSuggestItem(data: SuggestResult<DataRegion>): BaseSuggestItem =
        RegionSuggestItem(data) { viewModel.onSuggestItemClick(it) }
}
