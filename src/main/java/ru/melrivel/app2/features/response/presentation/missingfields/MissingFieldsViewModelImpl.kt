/*
 * Drives a screen listing the resume fields that are missing, and routes the user onward from it.
 * The state lives in the SavedStateHandle under the "state" key, and a fresh MissingFieldsState is
 * built from the given fields only when nothing is stored there. Construction rejects an empty
 * field list and then logs a show event. Each click handler logs its own analytics event first and
 * then hands navigation to the router.
 */
package ru.melrivel.app2.features.response.presentation.missingfields

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import responserouting.ResponseRouter
import viewmodel.MissingFieldsViewModel
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.features.response.ui.missingfields.MissingField
import ru.melrivel.app2.features.response.ui.missingfields.MissingFieldsState
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

internal class MissingFieldsViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val resumeId: Int,
    private val isPublished: Boolean,
    private val vacancy: ResponseVacancyData,
    fields: List<MissingField>,
    private val recommendationId: String?,
    private val question: String?,
    private val resumeParams: ParamsBundle?,
    private val vacancyParams: ParamsBundle?,
    private val analytics: AnalyticsTracker,
    private val router: ResponseRouter,
) : ViewModel(),
    MissingFieldsViewModel {

    /**
     * getLiveData returns the stored value when one exists, so after a restore the fields argument
     * no longer decides what is shown.
     */
    private val missingFieldsState: MutableLiveData<MissingFieldsState> =
        savedStateHandle.getLiveData("state", MissingFieldsState(fields))
    private val screenEvent = "CHOOSE_RESUME_FORM_MISSING_FIELDS"

    private val analyticParams: Map<String, Any> by lazy {
        mapOf(
            "resume_id" to resumeId,
            "is_published" to isPublished,
        )
    }

    init {
        // An empty list throws IllegalArgumentException, so the show event is never logged for it.
        require(fields.isNotEmpty()) {
            "Missing fields must contains at least one field"
        }

        analytics.logEvent(screenEvent, VALUE_SHOW_EMPTY_RESUME, analyticParams)
    }

    override fun onApplyClicked() {
        analytics.logEvent(screenEvent, VALUE_CLICK_EMPTY_RESUME_EDIT, analyticParams)
        // Forwards the vacancy id, recommendation id and both params bundles unchanged, and passes
        // question as the letter argument.
        router.toEditResume(
            resumeId = resumeId,
            vacancyId = vacancy.vacancyId,
            recommendationId = recommendationId,
            letter = question,
            additionalParams = resumeParams,
            sourceParams = vacancyParams
        )
    }

    override fun onAskClicked() {
        // Unlike the show and edit events, this one carries no resume_id or is_published
        // parameters.
        analytics.logEvent(screenEvent, VALUE_CLICK_EMPTY_RESUME_CHOOSE_OTHER, emptyMap())
        router.toResumeList()
    }

    override val state: LiveData<MissingFieldsState> get() = missingFieldsState

    companion object {

        const val VALUE_SHOW_EMPTY_RESUME = "CHOOSE-RESUME-FORM_SHOW_EMPTY-RESUME"
        const val VALUE_CLICK_EMPTY_RESUME_EDIT = "CHOOSE-RESUME-FORM_CLICK_EMPTY-RESUME-EDIT"
        const val VALUE_CLICK_EMPTY_RESUME_CHOOSE_OTHER =
            "CHOOSE-RESUME-FORM_CLICK_EMPTY-RESUME-CHOOSE-OTHER"
    }
}
