/*
 * Declares the view-model contract for a multi-select suggest screen over FilterData, with events
 * to reset all check marks and to close, and apply and clear actions.
 */
package ru.melrivel.app2.features.search.presentation.suggest.multichoose

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.suggest.base.BaseSuggestFragmentViewModel

interface MultiChooseSuggestFragmentViewModel :
    BaseSuggestFragmentViewModel<FilterData> {

    val setAllChecked: LiveData<Boolean>
    val close: LiveData<Unit>

    fun onApplyClick()

    fun onClearClick()
}
