/*
 * Used as a (Throwable) -> Unit callback: each error from the resume update is handed, with the
 * same resume id, to onUpdateResumeError inside a UI job.
 */
package ru.melrivel.app2.features.profile.presentation.items

import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

internal class CallUpdateErrorHandler(
    private val viewModel: ItemProfileResumeViewModelImpl,
    private val resumeId: Int
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        uiJob(viewModel, onUpdateResumeError(error, viewModel, resumeId))
    }
}
