package viewmodel

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.resume.createbysteps.presentation.base.SingleChooseStateAdditionalInfo
import ru.melrivel.app2.features.resume.createbysteps.presentation.base.SingleChooseStepUIState
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * A step of the step-by-step resume creation where one item of a list is chosen
 * (BaseSingleChooseStepFragment's view model).
 */
interface SingleChooseViewModel<T : Any> : BaseViewModel {

    /** The step's list, title, button and the text under it. */
    val state: LiveData<SingleChooseStepUIState<T>>

    /** The step's page was shown. */
    fun onPageShown()

    /** "Next": goes on with the chosen item. */
    fun onNextClick()

    /** A row of the list was chosen. */
    fun onItemSelected(item: SelectableData<T>)

    /** The visibility sheet answered (null: nothing chosen). */
    fun onVisibilitySelected(visibility: VisibilitySetting?)

    /** The text under the button was tapped. */
    fun onAdditionalInfoClick(info: SingleChooseStateAdditionalInfo)
}
