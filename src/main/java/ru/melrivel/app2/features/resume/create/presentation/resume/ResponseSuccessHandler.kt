/*
 * Handles a successful vacancy response. It builds analytics parameters from the view model's
 * Response, sends success events, defers the motivation screen until after the response and shows
 * a success message.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import messages.AutoresponseMessageSource
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

class ResponseSuccessHandler(
    private val viewModel: ResumeFragmentViewModelImpl,
    private val resumeId: Int
) : Function1<DataResponseMotivation, Unit> {

    override fun invoke(motivation: DataResponseMotivation) {
        val response = viewModel.soltaRa as SoltaRaData.Response
        // Starts from a mutable copy of the source params, empty when absent, then sets the
        // vacancy and resume ids. The recommendation_id and additionally keys are added only when
        // present, and any key set here overwrites a source param of the same name.
        val params = response.sourceParams?.params.orEmpty().toMutableMap().also {
            it["vacancy_id"] = response.vacancyId
            it["resume_id"] = resumeId
            val recommendationId = response.recommendationId
            if (recommendationId != null) {
                it["recommendation_id"] = recommendationId
            }
            val additionalParams = response.additionalParams
            if (additionalParams != null) {
                it["additionally"] = additionalParams.params
            }
        }
        // The event name depends on the Response's own resumeId: non-null picks FILL-RESUME, null
        // picks CREATE-RESUME. The resume_id param always uses this handler's resumeId.
        if (response.resumeId != null) {
            viewModel.trackEventWithParams("FILL-RESUME-FORM_SUCCESS_RESPONSE", params)
        } else {
            viewModel.trackEventWithParams("CREATE-RESUME-FORM_SUCCESS_RESPONSE", params)
        }
        // This event is sent after either form event.
        viewModel.trackEventWithParams("APP_SUCCESS_RESPONSE", params)
        viewModel.runAfterResponse { viewModel.resumeWizardView.showMotivation(motivation) }
        AutoresponseMessageSource.showMessage(viewModel.context, R.string.response_success)
    }
}
