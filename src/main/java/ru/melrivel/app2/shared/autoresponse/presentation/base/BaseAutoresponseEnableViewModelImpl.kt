/*
 * Enables auto-response for a resume in a view model base. The entry method runs in an IO job. A
 * resume passed in with a real id is used directly. Otherwise the user's resumes are loaded and
 * filtered, and the result is one of four outcomes: resume creation, an error message,
 * auto-response created for the single eligible resume, or a selection list. Subclasses provide
 * progress hiding, view dispatch and error handling.
 */
package ru.melrivel.app2.shared.autoresponse.presentation.base

import session.SessionHolder
import messages.AutoresponseMessageSource
import navigation.AutoresponseCoordinator
import app.autoresponse6.AutoresponseNavigator
import app.resources.ResourceProvider
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import resumes.ResumeListProvider
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseAutoresponseEnableViewModelImpl(
    protected val resourceProvider: ResourceProvider,
    protected val messageShower: AutoresponseMessageSource,
    private val scheduleClickListener: ResumeListProvider,
    val source: AutoresponseSource?,
    val resumeData: AutoresponseResumeData?,
    private val createUseCase: CreateAutoresponseForResumeScenario,
    private val messageSender: ProcessAutoresponseErrorsScenario,
    protected val sessionHolder: SessionHolder,
    protected val autoresponseSettings: AutoresponseCoordinator,
    protected val router: AutoresponseNavigator
) : BaseViewModelImpl() {

    /**
     * Включает автоотклик: для переданного резюме, для единственного подходящего резюме,
     * либо открывает выбор или создание резюме
     */
    fun enableAutoresponseForAuthorized() {
        ioJobWithErrorHandler(::onErrorOccurred) {
            // An id of -1 means "no resume", matching the fallback used below. A null resumeData
            // or a -1 id falls through to loading the resume list.
            if (resumeData?.resumeId != null && resumeData.resumeId != -1) {
                createAutoresponse(resumeData)
                return@ioJobWithErrorHandler
            }
            val resumes = scheduleClickListener.resumeSource.getResumes()
            // Only an explicit false passes the check, so resumes whose isEnabledAutoresponse is
            // null are skipped along with blocked ones.
            val availableResumes = resumes.filter { resume ->
                resume.isEnabledAutoresponse == false &&
                        resume.moderatorStatus != DataModeratorStatus.BLOCKED
            }
            when {
                // This is checked first, so a user with no resumes at all goes to resume creation
                // rather than seeing the unavailable-resumes error.
                resumes.isEmpty() -> uiJob {
                    hideProgress()
                    runOnView { router.openCreateSoltaRa(CreateSoltaRaType.CreateAutoresponse(autoresponseSource = source)) }
                }
                // Every branch that ends the flow hides progress before touching the view, because
                // nothing else in this method stops the indicator.
                availableResumes.isEmpty() -> uiJob {
                    hideProgress()
                    runOnView {
                        messageShower.showMessage(
                            resourceProvider.getString(R.string.enable_autoresponse_resumes_uavailable),
                            MessageType.ERROR
                        )
                    }
                }
                availableResumes.size == 1 -> {
                    // The list has exactly one element here, so the null fallbacks below never
                    // apply.
                    val resume = availableResumes.firstOrNull()
                    val data = AutoresponseResumeData(
                        resumeId = resume?.id ?: -1,
                        moderatorStatus = resume?.moderatorStatus,
                        isAutoresponseEnabled = resume?.isEnabledAutoresponse
                    )
                    createAutoresponse(data)
                }
                else -> uiJob {
                    hideProgress()
                    runOnView { router.sendAutoresponseList(ArrayList(availableResumes), source) }
                }
            }
        }
    }

    /**
     * Returns the session holder itself, not a computed status.
     */
    fun getAuthStatus() = sessionHolder

    /**
     * Создаёт автоотклик для резюме и обрабатывает результат
     */
    private suspend fun createAutoresponse(resumeData: AutoresponseResumeData) {
        // Runs on the IO job that called it. Only the result handling moves to the UI job.
        val result = createUseCase(
            resumeId = resumeData.resumeId,
            moderatorStatus = resumeData.moderatorStatus,
            autoresponseSource = source
        )

        uiJob {
            when (result) {
                is AutoresponseSuccess -> uiJob {
                    hideProgress()
                    runOnView { router.trackAutoresponse(resumeData, (result).autoresponseMetadata) }
                }
                is AutoresponseFailure -> uiJob {
                    hideProgress()
                    // Failure errors go to the error scenario together with the resume and source.
                    // close is passed as the callback it may invoke.
                    messageSender(resumeData, (result).errors, source) { close() }
                }
            }
        }
    }

    /**
     * By default this only dispatches an empty block to the view. Subclasses override it to
     * actually close.
     */
    open fun close() {
        runOnView { }
    }

    abstract fun hideProgress()
    abstract fun runOnView(body: () -> Unit)
    abstract fun onErrorOccurred(error: Throwable)
}
