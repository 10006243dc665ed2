/*
 * Turns a failed resume update into feedback for the user. It clears the loading flag and parses
 * the API error. Then, by error code, it emits an error event, starts a profile recovery, or opens
 * the missing-fields screen before showing the message.
 */
package ru.melrivel.app2.features.profile.presentation.items

import messages.AutoresponseMessageSource
import app.apierror.ApiV4ErrorCodes
import app.network3.ApiErrorParser
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob

internal suspend fun ItemProfileResumeViewModelImpl.handleUpdateResumeError(error: Throwable, resumeId: Int) {
    error.printStackTrace()
    loadingState.value = false
    // If the parser cannot read the error, the method ends here and shows no message.
    val resumeError = ApiErrorParser.parse(error) ?: return
    val msg = resumeError.globalError ?: configProvider.getString(2132017653)
    val errors = resumeError.errors
    // CANT_REPUBLISH is checked first and goes to errorEvent instead of the notifier, so no later
    // branch runs.
    if (errors != null && ApiV4ErrorCodes.hasErrorCode("CANT_REPUBLISH", errors)) {
        errorEvent.emit(msg)
        return
    }

    val notifier: AutoresponseMessageSource = messageProvider
    when {
        errors != null && ApiV4ErrorCodes.hasErrorCode(
            key = "RESUME_NOT_PUBLISHED",
            errors = errors
        ) -> {
            // Recovery runs in its own IO job, so the message shows without waiting for it.
            ioJob {
                resumeNotPublishedRecovery()
            }
            notifier.show(msg, MessageType.ERROR)
        }
        errors != null && ApiV4ErrorCodes.hasErrorCode(
            key = "RESUME_MISSING_FIELD_BY_PUBLISHED",
            errors = errors
        ) -> {
            resumeNavigator.openResumeMissingFields(resumeId)
            notifier.show(msg, MessageType.ERROR)
        }
        else -> notifier.show(msg, MessageType.ERROR)
    }
}
