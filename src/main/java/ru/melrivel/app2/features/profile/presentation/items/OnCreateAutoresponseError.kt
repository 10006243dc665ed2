package ru.melrivel.app2.features.profile.presentation.items

import app.network3.ApiErrorParser
import ru.melrivel.app2.components.models.message.MessageType

/**
 * Handles a failed autoresponse creation by passing false to both autoresponseLoading and
 * autoresponseEnabled, then showing an error message.
 */
suspend fun ItemProfileResumeViewModelImpl.onCreateAutoresponseError(error: Throwable) {
    autoresponseLoading.m(false)
    autoresponseEnabled.m(false)
    // The parsed global error is shown when present, otherwise the common error string.
    val globalError = ApiErrorParser.parse(error)?.globalError
        ?: configProvider.getString(R.string.common_error)
    messageProvider.show(globalError, MessageType.ERROR)
}
