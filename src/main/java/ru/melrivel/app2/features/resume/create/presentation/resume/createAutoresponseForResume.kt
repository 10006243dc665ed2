/*
 * Starts the view model's autoresponse-creation scenario for a resume. It passes the moderator
 * status from the optional data, which is null when the data is null, and the view model's
 * autoresponse source.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

suspend inline fun createAutoresponseForResume(
    viewModel: ResumeFragmentViewModelImpl,
    resumeId: Int,
    autoresponseData: AutoresponseResumeData?
) = viewModel.createAutoresponseForResumeScenario(
    resumeId = resumeId,
    moderationStatus = autoresponseData?.moderatorStatus,
    source = viewModel.autoresponseSource
)
