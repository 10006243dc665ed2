/*
 * Callback that closes the current screen and then opens the autoresponse screen for the held
 * resume data and metadata.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

private class AutoresponseCreateSuccessAction(
    private val viewModel: ResumeFragmentViewModelImpl,
    private val data: AutoresponseResumeData,
    private val metadata: AutoresponseMetadata
) : () -> Unit {
    override fun invoke() {
        viewModel.view.navigateBack()
        // Builds a new AutoresponseResumeData from the same three fields rather than passing the
        // held instance.
        viewModel.autoresponseNavigator.openAutoresponse(AutoresponseResumeData(data.resumeId, data.moderatorStatus, data.isAutoresponseEnabled), metadata)
    }
}
