package viewmodel

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.features.response.ui.missingfields.MissingField
import ru.melrivel.app2.features.response.ui.missingfields.MissingFieldsState
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * The missing-fields sheet of a response (MissingFieldsBottomSheetDialogFragment): the fields the chosen resume
 * lacks, and its two buttons, to fill them in ([onApplyClicked]) or to choose another resume ([onAskClicked]).
 */
interface MissingFieldsViewModel {

    val state: LiveData<MissingFieldsState>

    fun onApplyClicked()

    fun onAskClicked()
}

/** What the sheet hands its view model: its arguments (MissingFieldsBottomSheetDialogFragmentArgs). */
data class MissingFieldsParams(
    val resumeId: Int,
    val resumePublished: Boolean,
    val vacancyData: ResponseVacancyData,
    val fields: Array<MissingField>,
    val recommendationId: String?,
    val question: String?,
    val additionalParams: ParamsBundle?,
    val sourceParams: ParamsBundle?,
)
