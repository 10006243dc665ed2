package ru.melrivel.app2.shared.suggester.presentation.region

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel

/**
 * Single-choice paged suggest of regions.
 */
interface BaseRegionSuggestFragmentViewModel : BasePagingSuggestFragmentViewModel<DataRegion> {

    /** Text the input starts with. */
    val initialSuggestText: String?

    fun onSuggestItemClick(data: DataRegion)
}
