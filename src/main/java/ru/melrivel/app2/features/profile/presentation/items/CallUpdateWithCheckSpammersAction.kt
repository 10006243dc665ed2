/*
 * Each invocation starts a UI job from callUpdateJob, which calls loadingState.m(true) and then
 * runs the update, profile refresh and autoresponse check on an IO job whose errors go to
 * CallUpdateErrorHandler.
 */
package ru.melrivel.app2.features.profile.presentation.items

import io.reactivex.Completable
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

/** Launches the resume update requested by [callUpdateWithCheckSpammers]. */
internal class CallUpdateWithCheckSpammersAction(
    private val viewModel: ItemProfileResumeViewModelImpl,
    private val resumeId: Int,
    private val updateRequest: (Int) -> Completable,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        uiJob(viewModel, callUpdateJob(viewModel, resumeId, updateRequest, onResult))
    }
}
