/*
 * Base for resume view models that sends analytics events tagged with the screen name and, when an
 * id is available, with resume_id.
 */
package ru.melrivel.app2.features.resume.create.presentation.base

import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetResumeIdUseCase
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal abstract class BaseResumeViewModelImpl(
    private val analyticScreenName: String,
    private val getResumeId: GetResumeIdUseCase
) : BaseViewModelImpl() {

    fun sentAnalyticEvent(event: String, params: Map<String, Any> = emptyMap()) {
        val resumeParam = getResumeId()?.let { mapOf("resume_id" to it) }.orEmpty()
        // Map plus puts resumeParam last, so the current id overrides any resume_id in params.
        // With no id, params pass through unchanged.
        val allParams = params + resumeParam
        trackEvent(event, analyticScreenName, allParams)
    }

}
