/*
 * Hands a loaded resume list to background processing, routing failures to the view model's
 * load-error callback.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler

internal fun resumeListLoaded(viewModel: NewProfileFragmentViewModelImpl, list: List<Resume>) {
    ioJobWithErrorHandler(viewModel, SubscribeResumeListErrorHandler(viewModel)) {
        onResumeListUpdated(list, viewModel)
    }
}
