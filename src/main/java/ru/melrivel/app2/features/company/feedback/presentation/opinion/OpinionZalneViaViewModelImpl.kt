/*
 * This view model runs a feedback review screen that shows the stored pros, cons and comment as
 * LiveData and opens an input screen for each through the coordinator. Saving runs the feedback
 * scenario on an IO job, then on the UI job logs a submit event with the current texts, closes the
 * feedback flow and the tracker's scope, and clears loading. Failures go to handleSaveError. Every
 * analytics event first reads the company on an IO job and then logs on the UI job.
 */
package ru.melrivel.app2.features.company.feedback.presentation.opinion

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.network3.ApiErrorParser
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.presentation.opinion.OpinionZalneViaViewModel
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetDisadvantagesUseCase
import app.feedback.di.ZalneViaScopeHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCommentUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetAdvantagesUseCase
import kotlinx.coroutines.flow.first
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.company.feedback.domain.scenario.FeedbackScenario
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class OpinionZalneViaViewModelImpl(
    private val companyId: String,
    private val navigator: ZalneViaCoordinator,
    searchHolder: GetAdvantagesUseCase,
    cityHolder: GetDisadvantagesUseCase,
    profileHolder: GetCommentUseCase,
    private val sendFeedbackScenario: FeedbackScenario,
    private val feedbackTracker: ZalneViaScopeHolder,
    private val companyRepository: GetCompanyUseCase
) : BaseViewModelImpl(), OpinionZalneViaViewModel {

    /**
     * asLiveData collects only while observed, so these values stay null until the screen observes
     * them.
     */
    private val prosFlow = searchHolder().asLiveData()
    private val consFlow = cityHolder().asLiveData()
    private val commentFlow = profileHolder().asLiveData()

    init {
        // The empty lambda adds no params, so this event carries only company_id, and only when
        // the company is known.
        sentCompanyEvent("COMPANY-FEEDBACK-WIZARD-REVIEW_SHOW_PAGE") {}
    }

    override fun getAdvantages(): LiveData<String?> = prosFlow

    override fun getDisadvantages(): LiveData<String?> = consFlow

    override fun getComment(): LiveData<String?> = commentFlow

    override fun onSaveClick() {
        isLoading.value = true
        // Both the success path and handleSaveError reset isLoading, so the spinner clears either
        // way.
        ioJobWithErrorHandler(::handleSaveError) {
            sendFeedbackScenario.execute()
            uiJob {
                sentCompanyEvent("COMPANY-FEEDBACK-WIZARD-REVIEW_CLICK_SUBMIT") { params ->
                    params["pros"] = prosFlow.value ?: ""
                    params["cons"] = consFlow.value ?: ""
                    params["comment"] = commentFlow.value ?: ""
                }
                navigator.closeFeedbackSuccess()
                feedbackTracker.scope.close()
                isLoading.value = false
            }
        }
    }

    override fun onAdvantagesClick() {
        val pros = prosFlow.value
        // The current text, possibly null, is passed on so the input screen can prefill it.
        navigator.showAdvantagesInput(pros)
    }

    override fun onDisadvantagesClick() {
        val cons = consFlow.value
        navigator.showDisadvantagesInput(cons)
    }

    override fun onCommentClick() {
        val comment = commentFlow.value
        navigator.showCommentInput(comment)
    }

    private fun handleSaveError(e: Throwable) {
        uiJob {
            // Parsed API errors go to apiV4Error, any other error to errorData
            ApiErrorParser.parse(e)?.let { response ->
                apiV4Error.value = response
            } ?: kotlin.run {
                errorData.value = e
            }
            isLoading.value = false
        }
    }

    // Sends an analytics event; a known company id is added both to the event params and to "additionally"
    private fun sentCompanyEvent(
        eventName: String,
        params: (MutableMap<String, Any>) -> Unit
    ) {
        ioJob {
            // first() takes a single emission, and the id is null when that emission is null.
            val companyId = companyRepository().first()?.id

            uiJob {
                val additionally: MutableMap<String, Any> = mutableMapOf<String, Any>()
                    .apply { params(this) }

                val eventParams: MutableMap<String, Any> = mutableMapOf()
                companyId?.let { id ->
                    eventParams["company_id"] = id
                    additionally["company_id"] = id
                }
                // For example, with no company and no params the event has no params at all; with
                // id "7" on submit, eventParams holds company_id and an "additionally" map of
                // pros, cons, comment and company_id.
                if (additionally.isNotEmpty()) {
                    eventParams["additionally"] = additionally
                }
                // The qualified companyId is the constructor value, not the local id loaded above.
                analyticsTracker.logEvent(screenId = this@OpinionZalneViaViewModelImpl.companyId, eventCode = eventName, params = eventParams)
            }
        }
    }
}
