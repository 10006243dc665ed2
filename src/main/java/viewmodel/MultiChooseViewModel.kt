package viewmodel

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.Selected
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel

/**
 * A paged suggester where several items can be ticked and then confirmed together.
 */
interface MultiChooseViewModel<T : Selected> : BasePagingSuggestFragmentViewModel<T> {

    /** Fires false when the selection is cleared, so every row unticks. */
    val setAllChecked: LiveData<Boolean>

    /** Fires once the selection is confirmed and the screen should close. */
    val close: LiveData<Unit>

    /** Writes the ticked items back and closes. */
    fun confirm()

    /** Unticks everything and writes the empty selection back at once. */
    fun clearSelection()

    /** A row was ticked or unticked; its selected flag already holds the new state. */
    fun onItemClicked(item: Any)

    /** The screen was shown; a suggester that reports it to analytics overrides this. */
    fun onShown() {}

    /** The search field was tapped; a suggester that reports it to analytics overrides this. */
    fun onFormClicked() {}
}
