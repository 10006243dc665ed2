/*
 * When invoked, tells the given view model's router to navigate back.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

internal class NavigateBackAction(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl
) : () -> Unit {
    override fun invoke() {
        viewModel.router.navigateBack()
    }
}
