/*
 * Callback that takes a Throwable and forwards it, through uiJob with the held view model, to
 * onAutoresponseDisableError.
 */
package ru.melrivel.app2.features.profile.presentation.items

import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

class DisableAutoresponseErrorHandler(
    private val viewModel: ItemProfileResumeViewModelImpl
) : (Throwable) -> Unit {
    override operator fun invoke(th: Throwable) {
        uiJob(viewModel) { viewModel.onAutoresponseDisableError(th) }
    }
}
