package ru.melrivel.app2.features.profile.presentation.items

import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler

/** Builds the coroutine that shows loading and starts the resume update with error handling. */
internal fun callUpdateJob(
    viewModel: ItemProfileResumeViewModelImpl,
    resumeId: Int,
    updateRequest: (Int) -> Completable,
    onResult: (Boolean) -> Unit
): suspend CoroutineScope.() -> Unit = {
    viewModel.loadingState.m(true)
    ioJobWithErrorHandler(
        viewModel,
        CallUpdateErrorHandler(viewModel, resumeId),
        callUpdateAutoresponseJob(resumeId, updateRequest, onResult, viewModel)
    )
}
