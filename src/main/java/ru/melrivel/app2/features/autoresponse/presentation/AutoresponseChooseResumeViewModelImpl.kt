/*
 * Drives a screen where the user picks one resume for an autoresponse. On creation it fetches the
 * user's status and posts the constructor's resume list together with a description derived from
 * that status. Choosing a resume logs analytics events and runs the create scenario in a
 * background job. The UI-side job then either hands the failures to the error scenario or
 * navigates back and reports success. applyLoadingLiveData covers the submit, and onErrorOccurred
 * clears it when the job throws.
 */
package ru.melrivel.app2.features.autoresponse.presentation

import androidx.lifecycle.MutableLiveData
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import app.network3.ApiErrorParser
import kotlinx.coroutines.rx2.await
import app.autoresponse6.AutoresponseNavigator
import abtest.AbTestObserver
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.holders.VacancyHolder

class AutoresponseChooseResumeViewModelImpl(
    private val resumes: List<Resume>,
    private val source: AutoresponseSource?,
    private val dataUseCase: CreateAutoresponseForResumeScenario,
    private val submitUseCase: ProcessAutoresponseErrorsScenario,
    private val resumeRepository: AbTestObserver,
    private val view: AutoresponseNavigator,
    private val statusSource: VacancyHolder,
) : BaseViewModelImpl() {

    /**
     * Holds the constructor's resumes paired with a description string. It is posted only when the
     * user status is non-null.
     */
    val resumesLiveData = MutableLiveData<Pair<List<Resume>, String>>()

    val applyLoadingLiveData = MutableLiveData(false)

    init {
        isLoading().postValue(true)
        ioJob {
            trackEvent("AUTORESPONSE-CHOOSE-RESUME_SHOW_PAGE", emptyMap())
            trackEvent("AUTO-RESPONSE-CHOOSE-RESUME_SHOW_PAGE", emptyMap())

            val status = statusSource.source.getUser().await()
            val info = status.userStatus
            // With no status, loading is cleared but resumesLiveData is never posted, so the
            // screen gets no list.
            if (info == null) {
                isLoading().postValue(false)
                return@ioJob
            }

            resumesLiveData.postValue(resumes to resumeRepository.store.getAutoresponseChooseResumeDescription(info))

            isLoading().postValue(false)
        }
    }

    @JvmName("trackChooseEvent")
    private fun trackEvent(eventName: String, params: Map<String, Any>) {
        // Adds the source name under the "source" key, replacing any caller-supplied "source"
        // entry. If source, its type or that type's source is null, the params pass through
        // unchanged.
        val map =
            source?.type?.source?.let { sourceName -> params + mapOf("source" to sourceName) } ?: params

        analyticsTracker.logEvent("AUTORESPONSE-CHOOSE-RESUME", eventName, map)
    }

    fun onChooseResume(resume: Resume) {
        // A resume without an id is ignored entirely: no events are logged and no request is made.
        val resumeId = resume.id ?: return
        // A 1-based position, so the third resume gives 3. A resume not in the list gets indexOf
        // -1, which logs 0.
        val resumeNumber = resumes.indexOf(resume) + 1

        val params = mutableMapOf<String, Any>().apply {
            this["resume_id"] = resumeId
            this["resume_number"] = resumeNumber
        }

        trackEvent("AUTORESPONSE-CHOOSE-RESUME_CLICK_SUBMIT", params)
        trackEvent("AUTO-RESPONSE-CHOOSE-RESUME_CLICK_CONTINUE", params)

        ioJobWithErrorHandler(::onErrorOccurred) {
            applyLoadingLiveData.postValue(true)
            val result = dataUseCase.invoke(resumeId, resume.moderatorStatus, source)
            uiJob {
                // Built once and shared by both result branches.
                val data = AutoresponseResumeData(resumeId, resume.moderatorStatus, resume.isEnabledAutoresponse)

                // On failure, navigation is delegated through closeAction, which pops to the same
                // destination, inclusive, that the success branch pops to.
                when (result) {
                    is AutoresponseFailure -> submitUseCase.invoke(
                        resumeData = data,
                        errors = result.errors,
                        source = source,
                        closeAction = { view.popBackStackTo(R.id.autoresponseChooseSingleResumeFragment, true) },
                    )

                    is AutoresponseSuccess -> {
                        view.popBackStackTo(R.id.autoresponseChooseSingleResumeFragment, true)
                        view.trackAutoresponse(data, result.autoresponseMetadata)
                    }
                }
                // Reached after either branch. If the scenario call throws instead,
                // onErrorOccurred clears the flag.
                applyLoadingLiveData.postValue(false)
            }
        }
    }

    private fun onErrorOccurred(error: Throwable) = uiJob {
        applyLoadingLiveData.postValue(false)
        val apiError = ApiErrorParser.parse(error)
        if (apiError != null) {
            // A parsed API error takes priority. Any other throwable falls back to the generic
            // technical-error string resource.
            apiV4Error.value = apiError
        } else {
            errorMessage.value = R.string.common_error_technical
        }
    }
}
