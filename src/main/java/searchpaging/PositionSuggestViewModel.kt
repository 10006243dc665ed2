package searchpaging

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel

/**
 * The create-by-steps position step: profession suggestions page by page for the typed text; a picked
 * or typed profession is saved to the resume and the flow goes on.
 */
interface PositionSuggestViewModel : BasePagingSuggestFragmentViewModel<DataProfessionSuggest> {

    /** The profession the field starts with. */
    val profession: String

    val isLoadingData: LiveData<Boolean>

    fun onProfessionInput(profession: String)

    fun onResultSelected(data: DataProfessionSuggest)

    fun onUnsupportedAction(actionTag: String)

    /** The step is shown. */
    fun trackPageShown()

    fun saveProfession(profession: String?)

    /** The step's "next": the typed profession is saved. */
    fun nextStep()
}
