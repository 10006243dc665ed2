/*
 * Asks the autoresponse settings use case to enable autoresponse for a resume, tagging the request
 * as coming from the resume list, and routes the outcome to the view model's handlers. Failures go
 * to processAutoresponseCreateErrors, and successes go to handleAutoresponseResult, each run
 * inside uiJob. Other result types are ignored.
 */
package ru.melrivel.app2.features.profile.presentation.items

import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

suspend fun ItemProfileResumeViewModelImpl.enableAutoresponseForResume(
    id: Int
) {
    // This snapshot is built from resumeInfo.id, not the id argument, and both outcome branches
    // use it; moderation status and the autoresponse flag are null when resumeInfo.resume is null.
    val autoresponseResumeData = AutoresponseResumeData(
        id = resumeInfo.id,
        moderationStatus = resumeInfo.resume?.moderatorStatus,
        canUseAutoResponse = resumeInfo.resume?.isEnabledAutoresponse
    )

    val autoresponseSource = AutoresponseSource(
        type = AutoresponseSourceType.AUTORESPONSE_RESUME_LIST
    )

    when (val result = autoresponseSettingsUseCase(
        resumeId = id,
        moderationStatus = autoresponseResumeData.moderationStatus,
        source = autoresponseSource
    )) {
        is AutoresponseFailure -> {
            uiJob(this) {
                processAutoresponseCreateErrors(
                    autoresponseResumeData = autoresponseResumeData,
                    errors = result.errors
                )
            }
        }
        is AutoresponseSuccess -> {
            // A failed profile refresh does not stop the result from being handled
            runCatching { profileUpdater.update() }

            uiJob(this) {
                handleAutoresponseResult(
                    autoresponseResumeData = autoresponseResumeData,
                    result = result
                )
            }
        }
        else -> Unit
    }
}
