/*
 * Handles the profession step of the resume flow. The text field starts from the resume's
 * position, else from the vacancy name of a Response, ResponseV2 or Edit flow, else empty. Typed
 * input, a picked suggestion and the next action all lead into saveProfession. That method logs
 * analytics and rejects blank text with an error message. Otherwise it updates the profession
 * through the sync use case on an IO job, then, back on the UI, stops loading and asks the router
 * to proceed past the position step. With no resume in the holder the id is 0 and the result
 * handler gets true at creation.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.position

import analytics.trackEvent
import resume.flow.ResumeDetailsHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeSkillsHolder
import searchpaging.SearchPagingViewModel
import presenter.PresenterContext
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import router.CreateResumeFlowRouterInput
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import app.resume.sync.ResumeSyncUseCase
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep

/**
 * ViewModel шага выбора профессии при пошаговом создании резюме.
 */
internal class CreateResumePositionViewModelImpl(
    context: PresenterContext,
    private val resumeStateStore: ResumeSyncUseCase,
    private val router: CreateResumeFlowRouterInput,
    private val resumeRepository: ResumeSkillsHolder,
    soltaRaResultHandler: SoltaRaResultHandler,
    private val flowHolder: ResumeDetailsHolder
) : SearchPagingViewModel(context) {

    /**
     * Read once at construction. The value 0 stands for a resume that does not exist yet, and it
     * is also what analytics send in that case.
     */
    private val resumeId = resumeRepository.resume?.id ?: NEW_RESUME
    /**
     * Computed once here, so a later change to the holder's resume or flow type does not alter
     * this default.
     */
    override val profession: String = calculateDefaultProfession()

    init {
        if (resumeId == NEW_RESUME) {
            soltaRaResultHandler.handleResult(true)
        }
    }

    override fun onProfessionInput(profession: String) {
        saveProfession(profession)
    }

    /**
     * A picked suggestion is saved at once by its name, with no separate confirm step.
     */
    override fun onResultSelected(data: DataProfessionSuggest) {
        saveProfession(data.name)
    }

    override fun onUnsupportedAction(actionTag: String) {
        throw NullPointerException()
    }

    /**
     * Case-insensitive substring match: the name "Java Developer" matches the query "dev". A null
     * name counts as empty, so it matches only an empty query.
     */
    override fun matchesSearch(resultData: DataProfessionSuggest, query: String): Boolean =
        resultData.name.orEmpty().contains(query, ignoreCase = true)

    override fun trackPageShown() {
        val resume = resumeRepository.resume
        // Pushes the stored position into the field each time the page is shown, before the show
        // event is sent.
        resume?.position?.let {
            updateProfession(it)
        }

        val params = mutableMapOf<String, Any>()
        params[RESUME_ID_KEY] = resumeId

        analyticsTracker.trackEvent(
            flowType = flowHolder.flowState.flowType,
            screen = ANALYTICS_SCREEN_NAME,
            action = TRACK_EVENT_SHOW_PAGE,
            params = params
        )
    }

    /**
     * Saves whatever the suggestion field holds now. A null or blank value ends in the error
     * message.
     */
    override fun nextStep() = saveProfession(suggestTextLiveData.value)

    override fun saveProfession(profession: String?) {
        // The click event is sent before validation, so blank attempts are logged too.
        // listOfNotNull drops the profession key when the value is null.
        analyticsTracker.trackEvent(
            flowType = flowHolder.flowState.flowType,
            screen = SAVE_PROFESSION_SCREEN_NAME,
            action = TRACK_EVENT_SAVE_PROFESSION,
            params = listOfNotNull(RESUME_ID_KEY to resumeId,
                profession?.let { PROFESSION_EXTRA_ID to it }
            ).toMap()
        )

        // Blank input stops here without touching the loading flag or the resume.
        if (profession.isNullOrBlank()) {
            errorMessage.value = R.string.profession_field_must_be_filled
            return
        }

        // The loading flag is turned on before the IO job and turned off only in the success block
        // below.
        isLoading.value = true

        // The field shows the new value before the store update finishes.
        updateProfession(profession)
        ioJobWithErrorHandler(::onUpdateResumeError) {
            resumeStateStore.updateProfession(profession = profession)
            uiJob {
                isLoading.value = false
                // Navigation waits until the store update returns without an exception. A thrown
                // error goes to onUpdateResumeError and never reaches this block.
                router.proceed(CreateResumeRequiredStep.POSITION_STEP, flowHolder.store.flowTypeContainer)
            }
        }
    }

    /**
     * Fallback order: the resume position wins over any vacancy name. For example, with no resume
     * and a Response flow whose vacancy is named "Driver", the result is "Driver".
     */
    private fun calculateDefaultProfession(): String {
        return resumeRepository.resume?.position
            ?: (flowHolder.flowState.flowType
                as? CreateSoltaRaType.Response)?.vacancyData?.name
            ?: (flowHolder.flowState.flowType
                as? CreateSoltaRaType.ResponseV2)?.vacancyData?.name
            ?: (flowHolder.flowState.flowType
                as? CreateSoltaRaType.Edit)?.vacancyData?.name
            ?: EMPTY_VALUE
    }

    private companion object {
        const val ANALYTICS_SCREEN_NAME = "CreateResumePosition"
        const val SAVE_PROFESSION_SCREEN_NAME = "CreateResumeWorkCity"
        const val TRACK_EVENT_SHOW_PAGE = "CREATE-RESUME-FORM-PROFESSION_SHOW_PAGE"
        const val TRACK_EVENT_SAVE_PROFESSION = "CREATE-RESUME-FORM-PROFESSION_CLICK_NEXT"

        const val NEW_RESUME = 0
        const val RESUME_ID_KEY = "resume_id"
        const val PROFESSION_EXTRA_ID = "profession"
        const val EMPTY_VALUE = ""
    }
}
