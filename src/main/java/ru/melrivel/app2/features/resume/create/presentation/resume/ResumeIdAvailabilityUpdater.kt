package ru.melrivel.app2.features.resume.create.presentation.resume

import java.util.Optional

/**
 * Обновляет флаг доступности по наличию resumeId.
 *
 * @property viewModel ViewModel, в которую пишется флаг доступности.
 */
class ResumeIdAvailabilityUpdater(
    private val viewModel: ResumeFragmentViewModelImpl
) : (Optional<String>) -> Unit {
    override fun invoke(resumeId: Optional<String>) {
        // An empty Optional always gives false. A present id still gives false if ids are ignored
        // or autoresponse mode is on.
        val isAvailable = !viewModel.isResumeIdIgnored && resumeId.isPresent && !viewModel.isAutoresponseMode
        viewModel.resumeIdAvailableState.value = isAvailable
    }
}
