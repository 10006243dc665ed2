package ru.melrivel.app2.features.profile.presentation.items

import app.autoresponse5.AutoresponseResult
import app.autoresponse5.AutoresponseSuccess
import kotlinx.coroutines.CoroutineScope
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

/** Builds the UI-coroutine block that handles a successful autoresponse result. */
internal fun enableAutoresponseSuccessJob(
    viewModel: ItemProfileResumeViewModelImpl,
    data: AutoresponseResumeData,
    result: AutoresponseResult
): suspend CoroutineScope.() -> Unit = {
    val metadata = (result as AutoresponseSuccess).metadata
    viewModel.resumeNavigator.onAutoresponseCreated(data, metadata)
    viewModel.autoresponseLoading.m(false)
    viewModel.autoresponseEnabled.m(true)
}
