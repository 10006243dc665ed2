/*
 * Duplicates the current resume in a coroutine and moves the screen's flow onto the copy. It
 * awaits the resume id, then the duplicate use case, and notifies listeners. On the UI job it
 * tracks the success event, emits successEvent, rewrites soltaRa with the new id, stores it,
 * clears loading and shows a message.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await
import messages.showMessage
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

internal class DuplicateResumeCoroutine(private val viewModel: ResumeFragmentViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resumeId = viewModel.resumeIdProvider.getResumeId().await()

        // Suspends until the use case yields the new id; if it fails, await throws and none of the
        // steps below run.
        val duplicatedResumeId = viewModel.duplicateUseCase(resumeId).await()

        viewModel.notifier.notifyUpdate()
        viewModel.uiJob {
            val vacancyId = (viewModel.soltaRa as? SoltaRaData.Response)?.vacancyId
            viewModel.trackEventWithParams(
                    "DUPLICATE-FORM_SUCCESS_CREATE-RESUME",
                    vacancyId?.let { mapOf("vacancy_id" to vacancyId) }.orEmpty()
            )
            viewModel.successEvent.setValue(Unit)

            // Point the current flow at the freshly duplicated resume
            val newFlow = when (val flow = viewModel.soltaRa) {
                is SoltaRaData.Common -> flow.copy(resumeId = duplicatedResumeId)
                is SoltaRaData.Response -> flow.copy(resumeId = duplicatedResumeId)
                is SoltaRaData.Autoresponse -> flow.copy(
                        resumeData = flow.resumeData?.copy(resumeId = duplicatedResumeId) ?: AutoresponseResumeData(
                                duplicatedResumeId,
                                null,
                                null
                        )
                )
            }
            viewModel.soltaRaStore.setSoltaRaData(newFlow)

            viewModel.isLoading.value = false
            viewModel.messageEvent.showMessage(R.string.text_vacancy_duplicate_create_resume_success)
        }
    }
}
