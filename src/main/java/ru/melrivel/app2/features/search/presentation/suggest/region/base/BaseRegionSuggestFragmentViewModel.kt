/*
 * Marks the region suggest view model as a single-choice suggest over DataRegion and adds nothing
 * to that contract.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.base

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModel

interface BaseRegionSuggestFragmentViewModel :
    SingleChooseSuggestFragmentViewModel<DataRegion>
