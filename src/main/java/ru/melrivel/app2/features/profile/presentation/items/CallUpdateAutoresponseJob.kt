package ru.melrivel.app2.features.profile.presentation.items

import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint

/** Builds the update block: sends the update request, refreshes the profile, then reports the autoresponse check result. */
internal fun callUpdateAutoresponseJob(
    resumeId: Int,
    updateRequest: (Int) -> Completable,
    onResult: (Boolean) -> Unit,
    viewModel: ItemProfileResumeViewModelImpl
): suspend CoroutineScope.() -> Unit = {
    updateRequest(resumeId).await()
    // A failed profile refresh does not stop the autoresponse check
    runCatching { viewModel.profileUpdater.update() }
    val updated = runCatching {
        // Any failure of the availability check counts as false, so the result is still reported
        // and loading is cleared after a successful update.
        viewModel.spammerRepository.provider.isAutoresponseAvailable(
            AutoresponseEntryPoint.RESUME_PUBLICATION,
            resumeId
        )
    }.getOrDefault(false)
    uiJob(viewModel, callUpdateResultReporter(onResult, updated, viewModel))
}
