/*
 * Backs the position step of the company feedback wizard, where the user supplies a company, a
 * position and a kind of interaction. It exposes three flows from the getter use cases as LiveData
 * and writes changes back through the matching setter use cases. Error flags live in the
 * SavedStateHandle: Next raises one for each empty field, and a non-null value from the matching
 * flow lowers it again. Navigation goes through the coordinator, and an analytics event is logged
 * when the page is created and when Next passes validation.
 */
package ru.melrivel.app2.features.company.feedback.presentation.position

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import app.feedback.di.ZalneViaScopeHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetPositionUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetPositionUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCompanyUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetInteractionUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetInteractionUseCase
import app.resources.ResourceProvider

import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator

import kotlinx.coroutines.flow.onEach

import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * ViewModel шага «должность» мастера отзыва о компании: хранит выбранные компанию, должность
 * и тип взаимодействия и флаги ошибок незаполненных полей
 */
internal class PositionZalneViaViewModelImpl(
    private val stateHandle: SavedStateHandle,
    companyIdName: CompanyIdName?,
    private val analyticsSource: String,
    private val feedbackActions: ZalneViaCoordinator,
    filterHolder: GetCompanyUseCase,
    contactHolder: GetPositionUseCase,
    salaryHolder: GetInteractionUseCase,
    private val companySelectionStore: SetCompanyUseCase,
    private val feedbackStateStore: SetPositionUseCase,
    private val interactionStore: SetInteractionUseCase,
    private val feedbackCloser: ZalneViaScopeHolder,
    private val stringResources: ResourceProvider,
) : BaseViewModelImpl(), PositionZalneViaViewModel {

    /**
     * The flag is cleared only while the LiveData is observed, because collection starts then. For
     * example, after a failed Next the user picks a company, the flow emits it, and companyError
     * turns false.
     */
    private val companyLiveData = filterHolder().onEach {
        if(it != null) stateHandle[ERROR_COMPANY_KEY] = false
    }.asLiveData()

    private val positionLiveData = contactHolder().onEach {
        if(it != null) stateHandle[ERROR_POSITION_KEY] = false
    }.asLiveData()

    private val interactionLiveData = salaryHolder().onEach {
        if(it != null) stateHandle[ERROR_INTERACTION_KEY] = false
    }.asLiveData()

    /**
     * This block must stay below the three flow-backed properties. Kotlin runs initializers in
     * textual order, so moving it up would read companyLiveData before it exists.
     */
    init {
        // This stores the constructor's company, which may be null, so the wizard starts with it.
        companySelectionStore(companyIdName)

        // A flow-backed LiveData holds no value before an observer starts collection. At
        // construction this usually falls back to companyIdName, and with neither present the
        // event is logged with empty params.
        val company = companyLiveData.value ?: companyIdName
        val params = if (company != null) mapOf("company_id" to company.id) else emptyMap()

        analyticsTracker.logEvent(
            screenId = analyticsSource,
            eventCode = "COMPANY-FEEDBACK-WIZARD-ABOUT_SHOW_PAGE",
            params = params
        )
    }

    /**
     * These read the same keys that the onEach blocks and onNextClick write, so those writes reach
     * the UI. They stay null until a write happens, because no default is given.
     */
    private val companyError = stateHandle.getLiveData<Boolean>(ERROR_COMPANY_KEY)
    private val positionError = stateHandle.getLiveData<Boolean>(ERROR_POSITION_KEY)
    private val interactionError = stateHandle.getLiveData<Boolean>(ERROR_INTERACTION_KEY)

    override fun getCompany(): LiveData<CompanyIdName?> {
        return companyLiveData
    }

    override fun getPosition(): LiveData<FeedbackPosition?> {
        return positionLiveData
    }

    override fun getInteraction(): LiveData<CompanyInteraction?> {
        return interactionLiveData
    }

    override fun onClearCompanyClick() {
        companySelectionStore(null)
    }

    override fun onChangePositionClick() {
        feedbackActions.showPositionSuggester(positionLiveData.value)
    }

    override fun getCompanyHasError(): MutableLiveData<Boolean> {
        return companyError
    }

    override fun getPositionHasError(): MutableLiveData<Boolean> {
        return positionError
    }

    override fun getInteractionHasError(): MutableLiveData<Boolean> {
        return interactionError
    }

    override fun onChangeCompanyClick() {
        feedbackActions.showCompanySuggester(companyLiveData.value)
    }

    override fun onInteractionClick(interaction: CompanyInteraction) {
        interactionStore(interaction)
    }

    override fun onClearPositionClick() {
        feedbackStateStore(null)
    }

    /**
     * The coordinator closes the screen first, and only then is the scope held by feedbackCloser
     * closed.
     */
    override fun onCancelClick() {
        feedbackActions.closeFeedback()
        feedbackCloser.scope.close()
    }

    /**
     * These values are current only while the LiveData is observed, which is usually the case
     * while the screen is shown.
     */
    override fun onNextClick() {
        val company = companyLiveData.value
        val position = positionLiveData.value
        val interaction = interactionLiveData.value

        // All three checks run before the return, so every missing field is flagged in one pass.
        // For example, a set company with no position or interaction raises two flags and then
        // stops.
        if (company == null) stateHandle[ERROR_COMPANY_KEY] = true
        if (position == null) stateHandle[ERROR_POSITION_KEY] = true
        if (interaction == null) stateHandle[ERROR_INTERACTION_KEY] = true
        if (company == null || position == null || interaction == null) {
            return
        }

        // This when is an expression without else, so it compiles only while it covers every
        // CompanyInteraction constant.
        val interactionStr =
            when (interaction) {
                CompanyInteraction.WORK_BEFORE ->
                    stringResources.getString(R.string.company_feedback_relative_gpd)

                CompanyInteraction.WORK_NOW ->
                    stringResources.getString(R.string.company_feedback_relative_worker)

                CompanyInteraction.INTERVIEWED ->
                    stringResources.getString(R.string.company_feedback_relative_job_search)
            }

        // company_id appears both at the top level and inside "additionally", next to the position
        // name and the localized interaction text.
        val params = mapOf(
            "company_id" to company.id,
            "additionally" to mapOf(
                "company_id" to company.id,
                "position" to position.name,
                "relations" to interactionStr
            )
        )

        analyticsTracker.logEvent(
            screenId = analyticsSource,
            eventCode = "COMPANY-FEEDBACK-WIZARD-ABOUT_CLICK_SUBMIT",
            params = params
        )

        // The next step opens only after validation passes and the submit event has been logged.
        feedbackActions.showCompanyRatingInput()
    }

    companion object {
        private const val ERROR_INTERACTION_KEY = "interactionError"
        private const val ERROR_POSITION_KEY = "positionError"
        private const val ERROR_COMPANY_KEY = "companyError"
    }
}
