/*
 * Forwards a resume-list loading failure to the view model's error callback.
 */
package ru.melrivel.app2.features.profile.presentation

internal fun resumeListErrorHandler(viewModel: NewProfileFragmentViewModelImpl, throwable: Throwable) {
    viewModel.onLoadResumeError(throwable)
}
