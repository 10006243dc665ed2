/*
 * Fetches the resumes from the view model's repository as a suspending block for rxSingle, so the
 * list becomes the Single's value; the scope is unused.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import kotlinx.coroutines.CoroutineScope

internal class ProcessAuthRequiredErrorFetch(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl
) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> {
        return viewModel.resumeInteractor.repository.getResumes()
    }
}
