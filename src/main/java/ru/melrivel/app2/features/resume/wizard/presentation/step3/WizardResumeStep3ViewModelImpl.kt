/*
 * Drives a resume wizard screen that lists work experience and either publishes the resume or,
 * when a vacancy id is given, publishes it and responds to that vacancy. The experience list
 * streams from a use case into LiveData and clears the loading flag on its first value. The main
 * action chains publishing, the optional response, an autoresponse offer check, a resume list
 * refresh and a lookup of this resume, then hands the result to the coordinator on the main
 * thread. Analytics events go out at creation, on each click and after a successful response.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData

import autoresponse.CheckIsNeedOfferAutoresponseEntryPointUseCase

import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator

import errors.parseDefaultError

import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Optional

import kotlinx.coroutines.rx2.rxSingle

import ru.melrivel.app2.shared.usecase.cv.UpdateCvPublishStatusUseCase

import resumes.GetResumeListUseCase
import resumes.UpdateResumeListUseCase

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.response.CreateResponseUseCase

import ru.melrivel.app2.features.resume.wizard.domain.usecase.NotifyToShowProfileCompleteResumeDialogUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SubscribeOnExperienceUseCase

internal class WizardResumeStep3ViewModelImpl(
    private val vacancyId: Int,
    private val resumeId: Int,
    private val responseMessage: String?,
    private val paramsBundle: ParamsBundle?,
    subscribeOnExperienceUseCase: SubscribeOnExperienceUseCase,
    private val wizardResumeCoordinator: WizardResumeCoordinator,
    private val updateCvPublishStatusUseCase: UpdateCvPublishStatusUseCase,
    private val createResponse: CreateResponseUseCase,
    private val notifyToShowProfileCompleteResumeDialogUseCase: NotifyToShowProfileCompleteResumeDialogUseCase,
    private val updateResumeListUseCase: UpdateResumeListUseCase,
    private val getResumeListUseCase: GetResumeListUseCase,
    private val checkIsNeedOfferAutoresponseEntryPointUseCase: CheckIsNeedOfferAutoresponseEntryPointUseCase
) : BaseViewModelImpl() {

    // -1 means the wizard was opened without a vacancy to respond to
    val isResponse = vacancyId != -1

    /**
     * Chosen once at construction; it cannot change later because isResponse is a val.
     */
    val titleResId = MutableLiveData(
        if (isResponse) R.string.wizard_resume_response_title
        else R.string.wizard_resume_title
    )

    /**
     * Starts true so progress shows until the experience stream first emits; the main action uses
     * the base class's isLoading instead.
     */
    val loading = MutableLiveData(true)

    /**
     * A failing stream turns into one empty list rather than an error, so the screen still leaves
     * the loading state; LATEST keeps only the newest list when the observer lags.
     */
    val experienceList = subscribeOnExperienceUseCase()
        .toFlowable(BackpressureStrategy.LATEST)
        .onErrorReturn { emptyList() }
        .toLiveData()
        .map {
            // A side effect inside the mapping: it runs for each new list, but only while the
            // LiveData has an active observer.
            loading.value = false
            it
        }

    init {
        analyticsSender.sendEvent(
            eventCategory = "RESUME-WIZARD-EXPERIENCE",
            eventAction = "RESUME-WIZARD_SHOW_EXPERIENCE-PAGE",
            params = getAnalyticsParams()
        )
    }

    private fun getAnalyticsParams(): Map<String, Any?> {
        // Only a positive id is reported: resumeId 42 gives {resume_id=42}, while 0 or -1 gives an
        // empty map.
        return resumeId.takeIf { it > 0 }?.let { mapOf("resume_id" to it) } ?: emptyMap()
    }

    fun onActionClick() {
        // Publishing with true is the first step of both paths; each branch below chains its own
        // work after it with andThen.
        val publishCvSource =
            updateCvPublishStatusUseCase.invoke(resumeId, true)

        val actionSource = if (isResponse) {
            // Click events are sent at once, before the request chain starts, so they are recorded
            // even when that chain later fails.
            analyticsSender.sendEvent(
                eventCategory = "RESUME-WIZARD-EXPERIENCE",
                eventAction = "RESUME-WIZARD_CLICK_RESPONSE",
                params = getAnalyticsParams()
            )
            publishCvSource.andThen(
                // CreateResponseUseCase answers no motivation, so the response path carries an
                // empty one, as publishing does.
                createResponse(
                    vacancyId = vacancyId,
                    resumeId = resumeId
                ).andThen(Single.just(Optional.ofNullable<DataResponseMotivation>(null)))
            ).doOnSuccess {
                // Runs only after both publishing and the response succeed; a failure in either
                // skips all three events.
                val responseParams = getResponseAnalyticsParams()
                analyticsSender.sendEvent(
                    eventCategory = "RESUME-WIZARD-EXPERIENCE",
                    eventAction = "RESUME-WIZARD_CLICK_SUCCESS-RESPONSE",
                    params = responseParams
                )
                analyticsSender.sendEvent(
                    eventCategory = "RESUME-WIZARD-EXPERIENCE",
                    eventAction = "APP_SUCCESS_RESPONSE",
                    params = responseParams
                )
                analyticsSender.eventAppsFlyerTrack(
                    eventName = "af_purchase",
                    params = mapOf(
                        "af_param_1" to vacancyId,
                        "af_content_type" to "quickresponse"
                    )
                )
            }
        } else {
            analyticsSender.sendEvent(
                eventCategory = "RESUME-WIZARD-EXPERIENCE",
                eventAction = "RESUME-WIZARD_CLICK_PUBLISH-RESUME",
                params = getAnalyticsParams()
            )
            // Publishing alone yields the same empty Optional, so both branches give one value
            // type to the shared chain below.
            publishCvSource.andThen(
                Single.just(Optional.ofNullable<DataResponseMotivation>(null))
            )
        }

        // Set before subscribing; both the error and the success handler reset it.
        isLoading.value = true
        val observer = actionSource
            .flatMap { motivator ->
                rxSingle {
                    // The autoresponse offer is checked only after a response; plain publishing
                    // always reports false.
                    val isNeedShowAutoresponseEntryPoint = if (isResponse) {
                        checkIsNeedOfferAutoresponseEntryPointUseCase(
                            entryPoint = AutoresponseEntryPoint.MANUAL_VACANCY_RESPONSE,
                            resumeId = resumeId
                        )
                    } else {
                        false
                    }
                    // The refresh runs before the lookup, so the lookup below reads the updated
                    // list.
                    updateResumeListUseCase()

                    // first throws NoSuchElementException when no resume has this id, and that
                    // reaches onError like any other failure.
                    val resume = getResumeListUseCase()
                        .first { it.id == resumeId }
                    // The Triple carries the three results to onSuccess, where they are
                    // destructured in the same order.
                    Triple(resume, isNeedShowAutoresponseEntryPoint, motivator)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    isLoading.value = false
                    val error = throwable.parseDefaultError()
                    if (error != null) {
                        // A throwable that parseDefaultError turns into an error object goes to
                        // apiError; a null result falls back to the generic error_occurred text.
                        apiError.value = error
                    } else {
                        errorMessage.show(R.string.error_occurred)
                    }
                },
                onSuccess = { (resume, isShowAutoresponseEntryPoint, motivator) ->
                    if (isShowAutoresponseEntryPoint) {
                        // With an offer due, the coordinator shows the autoresponse offer for this
                        // resume instead of finishing; both branches above supply an empty
                        // Optional, so the motivator passed is null.
                        wizardResumeCoordinator.showAutoresponseOffer(
                            AutoresponseResumeData(
                                resumeId = resumeId,
                                moderatorStatus = resume.moderatorStatus,
                                isAutoresponseEnabled = resume.isEnabledAutoresponse,
                            ),
                            motivator.orElse(null)
                        )
                    } else {
                        wizardResumeCoordinator.finishWizardWithMotivator(motivator.orElse(null))
                    }
                    if (!isResponse) {
                        // Reached only on the publish path, so isCreateResumeSuccess evaluates to
                        // true whenever this call runs.
                        notifyToShowProfileCompleteResumeDialogUseCase(
                            resumeId = resumeId,
                            vacancyId = vacancyId,
                            isCreateResumeSuccess = !isResponse
                        )
                    }
                    isLoading.value = false
                }
            )

        disposables += observer
    }

    private fun getResponseAnalyticsParams(): Map<String, Any?> {
        // Ids go in first and the bundle's params after them via putAll, so a bundle key named
        // vacancy_id or resume_id overrides the id. Example: vacancyId 7, resumeId 0 and bundle
        // {source=feed} give {vacancy_id=7, source=feed}.
        return mutableMapOf<String, Any?>().apply {
            vacancyId.takeIf { it > 0 }?.let {
                put("vacancy_id", it)
            }
            resumeId.takeIf { it > 0 }?.let {
                put("resume_id", it)
            }
            paramsBundle?.params?.let { putAll(it) }
        }
    }

    /** The screen's analytics parameters (the resume id once there is one). */
    fun analyticsParams(): Map<String, Any> =
        getAnalyticsParams().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    /** Back from the last step returns to the step before it. */
    fun navigateBack() {
        wizardResumeCoordinator.popBackStack()
    }

    /** Opens the experience at [index] of the list; entries are numbered from 1, as on adding. */
    fun editExperience(index: Int) {
        wizardResumeCoordinator.openExperience(resumeId, index + 1)
    }

    /** In a response run, the resume opens for the vacancy so the user completes it before responding. */
    fun navigateToVacancyResponse() {
        wizardResumeCoordinator.openCv(resumeId, vacancyId, true)
    }

    fun onAddExperienceClick() {
        analyticsSender.sendEvent(
            eventCategory = "RESUME-WIZARD-EXPERIENCE",
            eventAction = "RESUME-WIZARD_CLICK_ADD-EXPERIENCE",
            params = getAnalyticsParams()
        )

        // The next position is the current count plus one: with 2 entries it opens slot 3, and
        // before the list has loaded (null) it opens 1.
        val step = (experienceList.value?.size ?: 0) + 1
        wizardResumeCoordinator.openExperience(resumeId, step)
    }
}
