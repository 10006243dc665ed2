package ru.melrivel.app2.features.profile.presentation.items

import kotlinx.coroutines.CoroutineScope

/** Builds a UI-coroutine block that passes on the autoresponse check result and stops loading. */
internal fun callUpdateResultReporter(
    onResult: (Boolean) -> Unit,
    updated: Boolean,
    viewModel: ItemProfileResumeViewModelImpl
): suspend CoroutineScope.() -> Unit = {
    onResult(updated)
    viewModel.loadingState.m(false)
}
