/*
 * Navigates the view back when invoked, as a no-argument callback.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

private class AcceptDeleteAction(private val viewModel: ResumeFragmentViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.view.navigateBack()
    }
}
