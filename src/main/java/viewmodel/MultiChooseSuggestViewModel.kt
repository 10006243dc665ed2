package viewmodel

import androidx.lifecycle.LiveData
import suggester.SingleListSuggestFragmentViewModel

/**
 * A single-list suggester where several items can be ticked and then confirmed together.
 */
interface MultiChooseSuggestViewModel<T> : SingleListSuggestFragmentViewModel<T> {
    /** Fires false when the selection is cleared, so every row unticks. */
    val setAllChecked: LiveData<Boolean>
    /** Fires once the selection is confirmed and the screen should close. */
    val close: LiveData<Unit>
    /** Writes the ticked items back and closes. */
    fun confirm()
    /** Unticks everything and writes the empty selection back at once. */
    fun clearSelection()
}
