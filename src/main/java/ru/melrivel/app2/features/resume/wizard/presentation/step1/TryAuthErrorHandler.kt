/*
 * When a login attempt fails, prints the stack trace and clears the loading flag.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

internal class TryAuthErrorHandler(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        viewModel.loadingState.value = false
    }
}
