package ru.melrivel.app2.features.company.feedback.presentation.opinion

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.network3.ApiErrorParser
import app.feedback4.FeedbackActions
import ru.melrivel.app2.features.company.feedback.presentation.opinion.OpinionZalneViaViewModel
import app.feedback.di.CityHolder
import app.feedback.di.ZalneViaScopeHolder
import app.feedback.di.FilterHolder
import app.feedback.di.ProfileHolder
import app.feedback.di.SearchHolder
import kotlinx.coroutines.flow.first
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.company.feedback.domain.scenario.FeedbackScenario
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class OpinionZalneViaViewModelImpl(
    private val companyId: String,
    private val navigator: FeedbackActions,
    searchHolder: SearchHolder,
    cityHolder: CityHolder,
    profileHolder: ProfileHolder,
    private val sendFeedbackScenario: FeedbackScenario,
    private val feedbackTracker: ZalneViaScopeHolder,
    private val companyRepository: FilterHolder
) : BaseViewModelImpl(), OpinionZalneViaViewModel {

    /**
     * Converted once at construction so every getter returns the same LiveData instance.
     */
    private val prosFlow = searchHolder.search.observePros().asLiveData()
    private val consFlow = cityHolder.city.observeCons().asLiveData()
    private val commentFlow = profileHolder.profile.observeComment().asLiveData()

    init {
        sentCompanyEvent("COMPANY-FEEDBACK-WIZARD-REVIEW_SHOW_PAGE") {}
    }

    override val pros: LiveData<String> get() = prosFlow

    override val cons: LiveData<String> get() = consFlow

    override val comment: LiveData<String> get() = commentFlow

    override fun onSaveClick() {
        isLoading.value = true
        ioJobWithErrorHandler(::handleSaveError) {
            sendFeedbackScenario.execute()
            // Analytics, navigation and scope teardown touch LiveData and the navigator, so they
            // run on the UI side once the scenario returns without throwing.
            uiJob {
                sentCompanyEvent("COMPANY-FEEDBACK-WIZARD-REVIEW_CLICK_SUBMIT") { params ->
                    params["pros"] = prosFlow.value ?: ""
                    params["cons"] = consFlow.value ?: ""
                    params["comment"] = commentFlow.value ?: ""
                }
                navigator.openSuccess()
                // The scope is finished only after openSuccess has been called, and only on
                // success; on failure handleSaveError clears the loading flag instead.
                feedbackTracker.scope.finish()
                isLoading.value = false
            }
        }
    }

    override fun onProsChanged() {
        val pros = prosFlow.value
        navigator.openProsEditor(pros)
    }

    override fun onConsChanged() {
        val cons = consFlow.value
        navigator.openConsEditor(cons)
    }

    override fun onCommentChanged() {
        val comment = commentFlow.value
        navigator.openCommentEditor(comment)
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
            // Reads only the first emitted filter, so the event carries the company id known at
            // send time; a null filter or id leaves company_id out.
            val companyId = companyRepository.filter.flow().first()?.companyId

            uiJob {
                // Filling the caller's params first means a "company_id" key set by the caller is
                // overwritten by the filter id when one is known.
                val additionally: MutableMap<String, Any> = mutableMapOf<String, Any>()
                    .apply { params(this) }

                val eventParams: MutableMap<String, Any> = mutableMapOf()
                companyId?.let { id ->
                    eventParams["company_id"] = id
                    additionally["company_id"] = id
                }
                // With no caller params and no known id, "additionally" is omitted rather than
                // sent empty.
                if (additionally.isNotEmpty()) {
                    eventParams["additionally"] = additionally
                }
                // The companyId passed here is the constructor argument, not the one read from the
                // filter flow above; the flow value only goes into eventParams.
                analyticsTracker.sendEvent(companyId = this@OpinionZalneViaViewModelImpl.companyId, eventName = eventName, params = eventParams)
            }
        }
    }
}
