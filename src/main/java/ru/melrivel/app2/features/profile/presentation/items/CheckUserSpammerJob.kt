package ru.melrivel.app2.features.profile.presentation.items

import kotlinx.coroutines.CoroutineScope
import app.deleteuser.AutoresponseResponse

/** Builds the UI-coroutine block that stops loading and branches on the spammer flag. */
internal fun checkUserSpammerJob(
    viewModel: ItemProfileResumeViewModelImpl,
    response: AutoresponseResponse,
    onNotSpammer: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    viewModel.loadingState.m(false)
    if (response.isSpammer == true) {
        // Only an explicit true counts as spammer; a null flag falls through to the not-spammer
        // path.
        viewModel.resumeNavigator.onSpammerDetected()
    } else {
        onNotSpammer()
    }
}
