/*
 * Shows the view model's confirmation with only the size of the fetched list, plus two actions:
 * navigate back, and the completion callback.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

internal class ProcessAuthRequiredErrorListHandler(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl,
    private val onComplete: () -> Unit
) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        viewModel.confirmation.show(
            items.size,
            NavigateBackAction(viewModel),
            InvokeAction(onComplete)
        )
    }
}
