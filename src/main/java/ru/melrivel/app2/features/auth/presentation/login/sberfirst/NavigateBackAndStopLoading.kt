/*
 * Pops the login router's back stack first, then clears the view model's loading flag.
 */
package ru.melrivel.app2.features.auth.presentation.login.sberfirst

class NavigateBackAndStopLoading(private val viewModel: SberFirstLoginFragmentViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.loginRouter.popBackStack()
        viewModel.isLoading.value = false
    }
}
