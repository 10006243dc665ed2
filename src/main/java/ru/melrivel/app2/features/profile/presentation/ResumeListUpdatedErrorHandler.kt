/*
 * An error callback for resume list updates. Inside a uiJob it stops the resume load timer, prints
 * the stack trace and sets loadingError in the state.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

private class ResumeListUpdatedErrorHandler(private val viewModel: NewProfileFragmentViewModelImpl) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.uiJob {
            viewModel.resumeLoadTimer.get().stop()
            throwable.printStackTrace()
            viewModel.updateState { state -> state.copy(loadingError = true) }
        }
    }
}
