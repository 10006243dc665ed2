/*
 * Runs the education step of the resume wizard on top of the shared education view model, which
 * gets its education list from the repository's resume. Saving sends the whole list, wrapped in a
 * Resume, through the update-or-create scenario on the io scheduler and handles the result on the
 * main thread. A failure is turned into per-field form errors, a general API error or a fallback
 * message. A success optionally logs the submitted entry, then goes back in the wizard. isLoading
 * is raised before the request and cleared on both outcomes.
 */
package ru.melrivel.app2.features.resume.create.presentation.education

import analytics.toAnalyticsString
import androidx.lifecycle.SavedStateHandle
import ioschedulers.BackgroundSchedulers
import cache.ResumeCacheUseCase
import app.resources.ResourceProvider
import app.repositories.ResumeRepositoryHolder
import io.reactivex.rxkotlin.subscribeBy
import app.soltara.ResumeWizardView
import app.network3.ApiErrorParser
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField
import ru.melrivel.app2.shared.resume.presentation.education.BaseEducationViewModel
import rxutils.addDisposable
import schedulers.AppSchedulers

internal class ResumeEducationViewModelImpl(
    private val selectedIndex: Int?,
    savedStateHandle: SavedStateHandle,
    resumeId: String?,
    resumeRepositoryHolder: ResumeRepositoryHolder,
    private val saveScenario: UpdateOrCreateScenario,
    router: ResumeWizardView,
    cacheUseCase: ResumeCacheUseCase,
    resourceProvider: ResourceProvider,
) : BaseEducationViewModel(
    educationIndex = selectedIndex,
    savedStateHandle = savedStateHandle,
    analyticsScreenName = "EDIT-RESUME-FORM-EDU",
    screenSource = null,
    educationsSource = resumeRepositoryHolder.repository.getResume().map { it.educations.orEmpty() }.toObservable(),
    resumeWizardView = router,
    interactor = cacheUseCase,
    initialResumeId = resumeId?.toIntOrNull(),
    resourceManager = resourceProvider,
) {
    // Callers must invoke this themselves when the page is shown; nothing here calls it.
    fun trackShowPage() {
        trackEvent("EDIT-RESUME-FORM-EDU_SHOW_PAGE")
    }

    override fun saveEducations(
        list: List<DataEducation>,
        skipAnalytics: Boolean
    ) {
        isLoading.value = true
        // The subscription is added to the view model's disposables so it ends with the view
        // model.
        disposables.addDisposable(
            saveScenario(Resume(educations = list))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        isLoading.value = false
                        val apiError = ApiErrorParser.parse(error)
                        val consumed = apiError?.errors?.let {
                            // The let block evaluates to Unit, so consumed is true whenever the
                            // parsed error has an errors list, even an empty one. Only a null
                            // parse result or a null list gets the fallback message.
                            val errorMap = mutableMapOf<ResumeEducationField, String>()
                            // For each error, the first entry of ResumeEducationField.all whose
                            // value occurs inside the error's field string is chosen. The order of
                            // that list therefore matters when one field value contains another.
                            it.forEach { apiError ->
                                val detectedField = apiError.field
                                    ?.let { field ->
                                        ResumeEducationField.all.find { fieldName ->
                                            field.contains(fieldName.value)
                                        }
                                    }
                                if (detectedField != null) {
                                    // A missing message becomes a single space, so the field is
                                    // still flagged. A later error for the same field overwrites
                                    // the earlier message.
                                    errorMap[detectedField] = apiError.userMessage ?: " "
                                }
                            }
                            // If no error matched a form field, the whole parsed error is
                            // published instead of the field map.
                            if (errorMap.isEmpty()) {
                                apiV4Error.value = apiError
                            } else {
                                errors.value = errorMap
                            }
                        } != null
                        if (!consumed) {
                            // string resource id of the fallback error message
                            errorMessage.value = 2132017653
                        }
                    },
                    onComplete = {
                        if (!skipAnalytics) {
                            // The entry at the edited index is reported; when no index was given,
                            // the first entry is reported.
                            val event = selectedIndex
                                ?.let {
                                    list[it]
                                } ?: list.first()
                            val additionally =
                                event.toAnalyticsString()
                            // The event carries the chosen entry's analytics string under the
                            // additionally key.
                            trackEventWithParams(
                                "EDIT-RESUME-FORM-EDU_CLICK_SUBMIT",
                                mapOf("additionally" to additionally)
                            )
                        }
                        router.goBack()
                        isLoading.value = false
                    }
                )
        )
    }
}
