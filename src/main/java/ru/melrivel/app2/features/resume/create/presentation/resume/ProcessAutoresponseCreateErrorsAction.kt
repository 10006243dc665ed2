/*
 * When invoked, tells the view model's resume wizard view to show its intro.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

class ProcessAutoresponseCreateErrorsAction(private val viewModel: ResumeFragmentViewModelImpl) : Function0<Unit> {
    override fun invoke() =
        viewModel.resumeWizardView.showIntro()
}
