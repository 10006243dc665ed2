/*
 * Handles a failed autoresponse creation for a resume. It switches off the loading and enabled
 * flags, then passes the resume and its errors to the disable use case, tagged with the
 * resume-list source.
 */
package ru.melrivel.app2.features.profile.presentation.items

import app.autoresponse5.AutoresponseError
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

internal suspend fun ItemProfileResumeViewModelImpl.processAutoresponseCreateErrors(
    resume: AutoresponseResumeData,
    errors: List<AutoresponseError>
) {
    autoresponseLoading.value = false
    autoresponseEnabled.value = false
    autoresponseDisableUseCase(
        resume,
        errors,
        AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_RESUME_LIST)
    )
}
