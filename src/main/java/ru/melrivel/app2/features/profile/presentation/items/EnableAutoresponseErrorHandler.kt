/*
 * Used as a (Throwable) -> Unit callback: invoke only delegates to the private reporter, which
 * hands the error to onCreateAutoresponseError inside a UI job bound to the view model.
 */
package ru.melrivel.app2.features.profile.presentation.items

import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

internal class EnableAutoresponseErrorHandler(
    private val viewModel: ItemProfileResumeViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        reportCreateAutoresponseError(error)
    }

    private fun reportCreateAutoresponseError(error: Throwable) {
        uiJob(viewModel, onCreateAutoresponseError(viewModel, error))
    }
}
