/*
 * Drives the loading dialog for a file import, and starts the import as soon as the instance is
 * built. importFromFile turns the Uri into a resume id. A non-null id then waits on
 * autoresponseNotifier before the UI step. The UI step either opens the resume screen with
 * additionalData or closes the dialog and shows an error. Unlike the link import, a thrown failure
 * here also closes the dialog, messages are passed as resolved strings, and no loading flag is
 * touched.
 */
package ru.melrivel.app2.features.resume.imported.presentation.upload

import android.net.Uri
import source.holders.AutoresponseNotifier
import apierrors.parseApiError
import messages.AutoresponseMessageSource
import app.resources.ResourceProvider
import importresume.ImportResumeCoordinator
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData
import ru.melrivel.app2.features.resume.imported.domain.usecase.ImportFromFileUseCase
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import uploadresume.UploadFileActions

class UploadFileResumeViewModelImpl(
    private val uri: Uri,
    private val source: String,
    private val additionalData: ImportResumeAdditionalData,
    private val router: ImportResumeCoordinator,
    private val messageNotifier: AutoresponseMessageSource,
    private val resourceProvider: ResourceProvider,
    private val importFromFile: ImportFromFileUseCase,
    private val autoresponseNotifier: AutoresponseNotifier
) :
    UploadFileActions,
    BaseViewModelImpl() {


    /**
     * Runs once per instance, and no method here retries it. Each new view model for a Uri
     * therefore starts a fresh upload.
     */
    init {
        ioJobWithErrorHandler(
            onError = { throwable ->
                val errorInfo = throwable.parseApiError()

                val errorMessage = errorInfo?.globalError ?: resourceProvider.getString(
                    ru.melrivel.app2.features.resume.imported.R.string.error_common
                )
                uiJob {
                    // Error codes, when parsed, are logged under "errors". Without them, only
                    // "source" is sent.
                    val errors = errorInfo?.errors?.mapNotNull { it.code }
                    sendAnalytics("IMPORT-RESUME-POPUP_SHOW_ERRORS", errors?.let { mapOf("errors" to it) } ?: emptyMap())
                    // The dialog is closed before the error message is shown. This matches the
                    // null-id branch.
                    router.closeImportDialog()
                    messageNotifier.showError(errorMessage, MessageType.ERROR)
                }
            },
            block = {
                val id = importFromFile.importFile(uri)
                id?.run {
                    // The success UI is held back until await returns. A null id skips the wait.
                    autoresponseNotifier.await()
                }
                uiJob {
                    // A null result is treated like a failure, but uses error_common instead of a
                    // server message.
                    if (id == null) {
                        sendAnalytics("IMPORT-RESUME-POPUP_SHOW_ERRORS", emptyMap())
                        router.closeImportDialog()
                        messageNotifier.showError(
                            message = resourceProvider.getString(ru.melrivel.app2.features.resume.imported.R.string.error_common),
                            messageType = MessageType.ERROR
                        )
                    } else {
                        // "file" marks this path, while the link import logs "link".
                        sendAnalytics("IMPORT-RESUME-RESULT_SUCCESS_IMPORT", mapOf("resume_source" to "file"))
                        router.openSoltaRaWithData(
                            resumeId = id,
                            additionalData = additionalData
                        )
                        messageNotifier.showSuccess(resourceProvider.getString(ru.melrivel.app2.features.resume.imported.R.string.import_success))
                    }
                }

            }
        )

    }

    /**
     * Closes the dialog through the router.
     */
    override fun onBackClick() {
        router.closeImportDialog()
    }

    /**
     * Same merge as the link flow: "source" comes first, and a clashing key in eventProperties
     * overrides it.
     */
    private fun sendAnalytics(name: String, eventProperties: Map<String, Any>) {
        analyticsTracker.logEvent(ANALYTICS_CATEGORY, name, mapOf("source" to source) + eventProperties)
    }

    private companion object {
        const val ANALYTICS_CATEGORY = "ElbeTraAnalytics"
    }
}
