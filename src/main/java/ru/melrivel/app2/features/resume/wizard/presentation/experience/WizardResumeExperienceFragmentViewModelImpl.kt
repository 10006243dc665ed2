/*
 * Edits one work-experience entry of a resume inside the wizard, reusing the shared experience
 * screen logic and adding analytics events and a server save. The selected entry and the full
 * entry list come from the two get use cases, invoked once in the super-constructor call when the
 * view model is created. The updateExperience override sends the given list to the server for this
 * resume. Only after the server accepts it is the list stored through the set use case and the
 * screen closed. isLoading is set before the request and cleared on both outcomes.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.experience

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.resume.wizard.domain.usecase.GetExperienceByIdUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.GetExperiencesUseCase
import ru.melrivel.app2.features.resume.wizard.domain.usecase.SetExperiencesUseCase
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import ru.melrivel.app2.shared.resume.presentation.experience.ExperienceFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.cv.UpdateCvWorkExperienceUseCase

/**
 * resumeId and analyticScreen are kept as fields for later calls, while experienceId and the get
 * use cases are only handed to the base class.
 */
internal class WizardResumeExperienceFragmentViewModelImpl(
    private val analyticScreen: String,
    private val resumeId: Int,
    experienceId: Int,
    getExperienceByIdUseCase: GetExperienceByIdUseCase,
    experienceCoordinator: ExperienceCoordinator,
    getExperiencesUseCase: GetExperiencesUseCase,
    private val setExperiencesUseCase: SetExperiencesUseCase,
    private val updateCvWorkExperienceUseCase: UpdateCvWorkExperienceUseCase
) : ExperienceFragmentViewModelImpl(
    experienceId,
    getExperienceByIdUseCase(experienceId),
    getExperiencesUseCase(),
    experienceCoordinator
), WizardResumeExperienceFragmentViewModel {

    /**
     * The event is logged before the base deletion runs.
     */
    override fun onDeleteConfirmClick() {
        analyticWrapper.logEvent(analyticScreen, "RESUME-WIZARD_CLICK_DELETE-EXPERIENCE-CONFIRM")
        super.onDeleteConfirmClick()
    }

    /**
     * Overrides without calling super, so this hook only records the save click.
     */
    override fun onExperienceDataReadyToSave(experience: DataCvExperience) {
        analyticWrapper.logEvent(analyticScreen, "RESUME-WIZARD_CLICK_SAVE-EXPERIENCE")
    }

    /**
     * The experience argument is unused; the whole list is sent. andThen turns the Completable's
     * completion into a Single that emits the same list, so success arrives in onSuccess. Work
     * runs on the io scheduler and results on the main thread, where the LiveData value setters
     * are allowed. In onSuccess the local list is updated only after the server succeeds, so a
     * failed request leaves it unchanged.
     */
    override fun updateExperience(list: List<DataCvExperience>, experience: DataCvExperience?) {
        isLoading().value = true
        compositeDisposable += updateCvWorkExperienceUseCase(resumeId, list)
            .andThen(Single.just(list))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    val errorData = ApiErrorProcessor.extractV4Error(it)
                    if (errorData != null) {
                        // A parsed v4 API error body is shown as structured error data.
                        apiV4Error.value = errorData
                    } else {
                        // Any other failure falls back to a generic string resource.
                        errorMessage.postValue(R.string.error_occurred)
                    }
                },
                onSuccess = {
                    setExperiencesUseCase(list)
                    experienceCoordinator.popBackStack()
                    isLoading().value = false
                }
            )
    }
}
