/*
 * Completion callback that clears the loading flag before running the supplied finish action.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

private class CallUpdateFinishLambda(
        private val viewModel: ResumeFragmentViewModelImpl,
        private val onFinish: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoading.value = false
        onFinish()
    }
}
