/*
 * Drives the resume experience edit screen on top of the shared experience view model. It sends
 * analytics tagged with the current resume id and saves the experience list through the
 * update-or-create scenario. A save sets the loading flag and runs the request on the io
 * scheduler. Back on the main thread it either publishes an error, or logs the submit event and
 * pops the back stack.
 */
package ru.melrivel.app2.features.resume.create.presentation.experience

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetExperienceByIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetExperiencesUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetResumeIdUseCase
import ru.melrivel.app2.shared.mapper.cv.toApiV4Model
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import ru.melrivel.app2.shared.resume.presentation.experience.ExperienceFragmentViewModelImpl

/**
 * Both use cases are invoked here, during construction, and only their results reach the
 * superclass along with the id and coordinator; the scenario and the resume id lookup are the only
 * ones kept as fields.
 */
class ResumeExperienceFragmentViewModelImpl(
    private val analyticScreen: String,
    experienceId: Int,
    experienceCoordinator: ExperienceCoordinator,
    getExperiencesUseCase: GetExperiencesUseCase,
    getExperienceByIdUseCase: GetExperienceByIdUseCase,
    private val updateOrCreateScenario: UpdateOrCreateScenario,
    private val getResumeId: GetResumeIdUseCase
) : ExperienceFragmentViewModelImpl(
    experienceId,
    getExperienceByIdUseCase(experienceId),
    getExperiencesUseCase(),
    experienceCoordinator
), ResumeExperienceFragmentViewModel {

    override fun onViewCreated() {
        sentAnalyticEvent("EDIT-RESUME-FORM-EXP_SHOW_PAGE", emptyMap())
    }

    fun sentAnalyticEvent(event: String, params: Map<String, Any>) {
        // Adds resume_id only when a resume id exists: params {a=1} with id 7 give {a=1,
        // resume_id=7}, and since the right operand of + wins, a caller's own resume_id is
        // overwritten.
        val eventParams = getResumeId()?.let { mapOf("resume_id" to it) } ?: emptyMap()
        trackEvent(event, analyticScreen, params + eventParams)
    }

    override fun updateExperience(list: List<DataCvExperience>, experience: DataCvExperience?) {
        isLoading().value = true
        // Only experiences is set on the Resume that is sent, and it carries the whole list rather
        // than just the edited entry.
        val resume = Resume(experiences = list)
        // Errors use the parsed v4 API error and fall back to a generic error string when none can
        // be extracted. On success the submit event is logged only for a non-null experience, and
        // the screen is popped before loading is cleared.
        compositeDisposable += updateOrCreateScenario(resume)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            isLoading().value = false
                            ApiErrorProcessor.extractV4Error(it)?.let { apiV4Error.value = it } ?: errorMessage.postValue(R.string.error_occurred)
                        },
                        onComplete = {
                            if (experience != null) {
                                onExperienceDataSaved(experience)
                            }
                            experienceCoordinator.popBackStack()
                            isLoading().value = false
                        }
                )
    }

    /**
     * Logs the submit event with the saved experience, converted to its v4 model, under
     * additionally.
     */
    private fun onExperienceDataSaved(experience: DataCvExperience) {
        sentAnalyticEvent("EDIT-RESUME-FORM-EXP_CLICK_SUBMIT", mapOf("additionally" to experience.toApiV4Model()))
    }
}
