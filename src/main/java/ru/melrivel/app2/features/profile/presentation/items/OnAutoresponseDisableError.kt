/*
 * Handles a failed autoresponse disable by passing false to autoresponseLoading and true to
 * autoresponseEnabled, then showing an error message.
 */
package ru.melrivel.app2.features.profile.presentation.items

import app.network3.ApiErrorParser
import ru.melrivel.app2.components.models.message.MessageType

suspend fun ItemProfileResumeViewModelImpl.onAutoresponseDisableError(error: Throwable) {
    autoresponseLoading.m(false)
    autoresponseEnabled.m(true)
    // Falls back to the common error string when parsing gives null or no global error.
    val globalError = ApiErrorParser.parse(error)?.globalError
        ?: configProvider.getString(R.string.common_error)
    messageProvider.show(globalError, MessageType.ERROR)
}
