/*
 * Backs the resume import dialog, which offers two routes. Picking a file only hands the Uri to
 * the router, which opens a loading dialog. A link is imported here: it goes through
 * importFromText off the UI thread, and a non-null id waits on autoresponseNotifier. Then, on the
 * UI thread, the code either opens the resume screen or closes the dialog with an error. Thrown
 * failures are turned into a message on importErrorMessage. isLoading is raised at the start of a
 * link import and cleared both in the result branch and in the error handler.
 */
package ru.melrivel.app2.features.resume.imported.presentation.import_

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import source.holders.AutoresponseNotifier
import importresume.ImportResumeActions
import apierrors.parseApiError
import messages.AutoresponseMessageSource
import app.resources.ResourceProvider
import importresume.ImportResumeCoordinator
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import usecase.ImportFromTextUseCase

class ImportResumeViewModelImpl(
    private val source: String,
    private val additionalData: ImportResumeAdditionalData,
    private val router: ImportResumeCoordinator,
    private val importFromText: ImportFromTextUseCase,
    private val messageSource: AutoresponseMessageSource,
    private val resourceProvider: ResourceProvider,
    private val autoresponseNotifier: AutoresponseNotifier
) :
    ImportResumeActions,
    BaseViewModelImpl() {


    /**
     * Mutable backing for importErrorMessage. It is written with postValue, which is allowed from
     * any thread, because it is set inside the error handler.
     */
    private val globalErrorLiveData: MutableLiveData<String> = MutableLiveData()

    override val importErrorMessage: LiveData<String>
        get() = globalErrorLiveData


    /**
     * A null Uri is ignored. No import work starts here; the Uri, source and additionalData are
     * only passed on to the loading dialog.
     */
    override fun onFileSelected(uri: Uri?) {
        uri?.let {
            router.openLoadingDialog(uri = it, source = source, additionalData = additionalData)
        }
    }

    /**
     * Only records analytics.
     */
    override fun onChooseFileClick() {
        sendAnalytics("IMPORT-RESUME-POPUP_CLICK_CHOOSE-FILE", emptyMap())
    }

    /**
     * A null link does not throw. It makes id null, so the flow reaches the error branch that
     * closes the dialog.
     */
    override fun onImportClick(link: String?) {
        isLoading.value = true
        sendAnalytics("IMPORT-RESUME-POPUP_CLICK_LINK-UPLOAD", emptyMap())
        // For a thrown failure, the API's global error text is used when it can be parsed, and
        // error_common otherwise. Any error codes are logged under "errors". Unlike the null-id
        // branch, the dialog stays open and shows the message through importErrorMessage.
        ioJobWithErrorHandler(
            onError = { throwable ->
                val errorInfo = throwable.parseApiError()

                val errorMessage = errorInfo?.globalError ?: resourceProvider.getString(
                    ru.melrivel.app2.features.resume.imported.R.string.error_common
                )
                val errors = errorInfo?.errors?.mapNotNull { it.code }
                sendAnalytics("IMPORT-RESUME-POPUP_SHOW_ERRORS", errors?.let { mapOf("errors" to it) } ?: emptyMap())
                globalErrorLiveData.postValue(errorMessage)
                isLoading.postValue(false)
            },
            block = {

                val id = link?.let { link ->
                    importFromText.importText(link)
                }

                id?.run {
                    // Runs only for a non-null id. The success UI waits until await returns.
                    autoresponseNotifier.await()
                }

                uiJob {
                    // This covers both a null link and an import that returned no id. The error is
                    // shown as a resource id, not as text.
                    if (id == null) {
                        sendAnalytics("IMPORT-RESUME-POPUP_SHOW_ERRORS", emptyMap())
                        router.closeImportDialog()
                        messageSource.showError(
                            message = ru.melrivel.app2.features.resume.imported.R.string.error_common,
                            messageType = MessageType.ERROR
                        )
                    } else {
                        sendAnalytics("IMPORT-RESUME-RESULT_SUCCESS_IMPORT", mapOf("resume_source" to "link"))
                        // The app navigates to the imported resume first, and the success message
                        // is shown afterwards.
                        router.openSoltaRaWithData(
                            resumeId = id,
                            additionalData = additionalData
                        )

                        messageSource.showSuccess(ru.melrivel.app2.features.resume.imported.R.string.import_success)
                    }

                    // Uses value rather than postValue because this runs inside uiJob.
                    isLoading.value = false
                }
            }
        )
    }

    /**
     * Each event gets "source" prepended. On a key clash, the entry from eventProperties wins,
     * because Map plus keeps the right-hand value.
     */
    private fun sendAnalytics(name: String, eventProperties: Map<String, Any>) {
        analyticsTracker.logEvent(ANALYTICS_CATEGORY, name, mapOf("source" to source) + eventProperties)
    }

    private companion object {
        const val ANALYTICS_CATEGORY = "ElbeTraAnalytics"
    }

}
