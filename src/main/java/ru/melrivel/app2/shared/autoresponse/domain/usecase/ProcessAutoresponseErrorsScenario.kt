/*
 * Decides how to present a list of autoresponse errors: it opens a screen for required fields, for
 * hidden fields or for an unpublished resume, or else shows an error message. The branches are
 * checked in priority order, so when the list mixes kinds only the first matching kind is handled.
 * closeAction runs before each navigation but not before a message is shown. The message is either
 * a fixed string resource sent through messageSender or the server's own text shown through
 * snackbarSender.
 */
package ru.melrivel.app2.shared.autoresponse.domain.usecase

import app.autoresponse6.AutoresponseNavigator
import app.autoresponse5.AutoresponseError
import app.autoresponse5.AutoresponseHasHiddenField
import app.autoresponse5.AutoresponseUnknownError
import app.autoresponse5.EmptyAutoresponseHandler
import messages.AutoresponseMessageSource
import messages.AutoresponseMessageSource as MessageNotifier
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

class ProcessAutoresponseErrorsScenario(
    private val messageSender: AutoresponseMessageSource,
    private val router: AutoresponseNavigator,
    private val snackbarSender: MessageNotifier
) {
    operator fun invoke(
        resumeData: AutoresponseResumeData,
        errors: List<AutoresponseError>,
        source: AutoresponseSource? = null,
        closeAction: () -> Unit = {}
    ) {

        val requiredFields = errors.filterIsInstance<AutoresponseRequiredFieldInResume>()
        when {
            // Required fields take precedence over every other kind, and only those fields, not
            // the whole error list, are passed to the router.
            requiredFields.isNotEmpty() -> {
                closeAction()
                router.showRequiredFields(resumeData, requiredFields, source)
            }
            errors.count { it is AutoresponseHasHiddenField } > 0 -> {
                closeAction()
                router.showHiddenFields(resumeData, source)
            }
            errors.count { it is EmptyAutoresponseHandler } > 0 -> {
                closeAction()
                router.showNotPublished(resumeData, source)
            }
            else -> {
                // Only the first AutoresponseUnknownError's message is used; any later ones are
                // ignored.
                val userMessage = errors.firstOrNull { it is AutoresponseUnknownError }
                    ?.let { it as? AutoresponseUnknownError }
                    ?.userMessage

                // Example: an empty error list, or an unknown error with a null or blank message,
                // falls back to common_load_data_error, while a message such as "Resume blocked"
                // is shown as given.
                if (userMessage.isNullOrBlank()) {
                    messageSender.sendMessage(R.string.common_load_data_error, MessageType.ERROR)
                } else {
                    snackbarSender.show(userMessage, MessageType.ERROR)
                }
            }
        }
    }
}
