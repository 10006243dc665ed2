/*
 * Backs the profile settings form for one work experience entry and saves each change to the
 * server straight away. The public constructor blocks on the stored profile to load the experience
 * list. The entry at index, or null when the index is past the end, becomes the one being edited.
 * Most overrides keep the base form logic and add analytics events. On save, the edited list is
 * compared with the loaded one to choose between adding, deleting or updating, and a successful
 * save returns to the previous screen.
 */
package ru.melrivel.app2.features.profile.settings.presentation

import errors.getErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import apierrors.parseApiError
import app.resume.experience.ExperienceFormViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataCvExperience
import app.holders.EmployerHolder
import app.holders.JobHolder
import app.holders.QuizHolder
import app.holders.VacancyHolder

/**
 * index is kept as a field because the update branch of saveExperience reads the edited entry from
 * the new list at this position.
 */
class ProfileWorkExperienceFragmentViewModelImpl private constructor(
    private val index: Int,
    navigator: ExperienceCoordinator,
    experiences: List<DataCvExperience>,
    private val addExperienceUseCase: EmployerHolder,
    private val updateExperienceUseCase: QuizHolder,
    private val deleteExperienceUseCase: JobHolder
) : ExperienceFormViewModel(
    experienceIndex = index,
    experience = experiences.getOrNull(index),
    experiences,
    navigator = navigator
) {

    // The experiences are loaded once and shared by both superclass arguments
    constructor(
        index: Int,
        navigator: ExperienceCoordinator,
        experiencesHolder: VacancyHolder,
        addExperienceUseCase: EmployerHolder,
        updateExperienceUseCase: QuizHolder,
        deleteExperienceUseCase: JobHolder
    ) : this(
        index,
        navigator,
        experiencesHolder.loadExperiences(),
        addExperienceUseCase,
        updateExperienceUseCase,
        deleteExperienceUseCase
    )

    override fun onShowPage() {
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_SHOW_PAGE")
    }

    /**
     * Each field and picker override here runs the base action first, so its click event is logged
     * after the base handling.
     */
    override fun savePosition() {
        super.savePosition()
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_POSITION")
    }

    override fun saveDescription() {
        super.saveDescription()
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_DESCRIPTION")
    }

    override fun saveCompany() {
        super.saveCompany()
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_COMPANY")
    }

    override fun saveCity() {
        super.saveCity()
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_CITY")
    }

    override fun showStartDatePicker() {
        super.showStartDatePicker()
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_START-DATE")
    }

    override fun showEndDatePicker() {
        super.showEndDatePicker()
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_END-DATE")
    }

    override fun setStillWorking(value: Boolean) {
        super.setStillWorking(value)
        // The event carries the new toggle value as current_date.
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_CURRENT-DATE", params = mapOf("current_date" to value))
    }

    override fun saveExperience(list: ArrayList<DataCvExperience>, experience: DataCvExperience?) {
        isLoading.value = true

        // The branches are checked in order. With no entry loaded for index, the form is new, so
        // the list item with a null id is added; first throws if there is none. Otherwise, a size
        // mismatch means an entry was removed, so the first loaded item not equal to any item in
        // the new list is deleted. For example, 3 loaded entries and 2 in the list lead to a
        // delete. Equal sizes mean the entry at index was edited.
        disposables += when {
            this.experience == null -> {
                addExperienceUseCase.add(list.first { it.id == null })
            }
            list.size != experienceList.size -> {
                deleteExperienceUseCase.delete(
                    experienceList.first { item -> list.none { it == item } })
            }
            else -> {
                updateExperienceUseCase.putCvExperience(list[index])
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    val errorMessage = it.getErrorMessage()
                    if (errorMessage != null) {
                        // The server's message, shown by the screen
                        apiV4Error.value = it.parseApiError()
                    } else {
                        // Errors without a server message fall back to a generic retry text.
                        this.errorMessage.value = R.string.error_occurred_try_again
                    }
                },
                onComplete = {
                    analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_SUCCESS_SAVE")
                    navigator.navigateUp()
                    isLoading.value = false
                }
            )
    }

    /**
     * Unlike the field overrides, this logs before the base dialog opens.
     */
    override fun showCompletelyDeleteDialog() {
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_DELETE")
        super.showCompletelyDeleteDialog()
    }

    override fun save() {
        super.save()
        analyticsTracker.logEvent("ProfileWorkExperience", "PROFILE-SETTINGS-EXPERIENCE_CLICK_SAVE")
    }

    /**
     * Goes back without saving.
     */
    override fun navigateBack() {
        navigator.navigateUp()
    }

    companion object {

        /**
         * Blocks the calling thread until the profile arrives. A null experience list becomes an
         * empty one, so any index then opens an empty form.
         */
        private fun VacancyHolder.loadExperiences(): List<DataCvExperience> {
            return getVacancyProfile().map { it.experiences ?: emptyList() }.blockingGet()
        }
    }
}
