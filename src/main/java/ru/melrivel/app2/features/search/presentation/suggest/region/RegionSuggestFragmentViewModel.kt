/*
 * Declares the region suggest screen's view model: a single-choice suggest over RegionSuggestData
 * that exposes two one-shot navigation signals.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region

import androidx.lifecycle.LiveData
import ru.melrivel.app2.features.search.domain.entity.region.RegionSuggestData
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModel

interface RegionSuggestFragmentViewModel : SingleChooseSuggestFragmentViewModel<RegionSuggestData> {

    /**
     * Fires when a pick should lead on to the filter screen.
     */
    val navigateToFilter: LiveData<Unit>

    /**
     * Fires when a pick should just return to the previous screen.
     */
    val navigateBack: LiveData<Unit>
}
