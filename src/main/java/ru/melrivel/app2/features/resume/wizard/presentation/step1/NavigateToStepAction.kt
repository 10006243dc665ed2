/*
 * When invoked, navigates the view model's router to the step position fixed at construction.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

internal class NavigateToStepAction(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.router.navigateToStep(position)
    }
}
