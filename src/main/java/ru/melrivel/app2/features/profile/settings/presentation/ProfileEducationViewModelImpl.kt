/*
 * Adapts the shared education editor to profile settings, with the user's educations from
 * getUser() as the base view model's source. saveEducations sends one create, edit or delete
 * request for the edited list. getUser() is called again inside the save chain, so the deletion
 * check compares against that result and not the list shown at start. Results are handled on the
 * main thread: success logs an event, goes back through the router and clears the loading flag.
 * The other overrides add analytics events around the base handlers.
 */
package ru.melrivel.app2.features.profile.settings.presentation

import androidx.lifecycle.SavedStateHandle
import app.resources.ResourceProvider
import app.network3.ApiErrorParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.soltara.ResumeWizardView
import cache.ResumeCacheUseCase
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.shared.resume.presentation.education.BaseEducationViewModel
import app.holders.CatalogHolder
import app.holders.GeoHolder
import app.holders.MapHolder
import app.holders.VacancyHolder

/**
 * position picks the entry being edited in saveEducations; null there means a new entry is
 * created.
 */
public class ProfileEducationViewModelImpl constructor(
    private val position: Int?,
    savedStateHandle: SavedStateHandle,
    analyticsTracker: String?,
    private val repository: VacancyHolder,
    private val createEducationUseCase: CatalogHolder,
    private val updateEducationUseCase: MapHolder,
    private val deleteEducationUseCase: GeoHolder,
    router: ResumeWizardView,
    analytics: ResumeCacheUseCase,
    private val commonDeps: ResourceProvider
) : BaseEducationViewModel(
    position,
    savedStateHandle,
    "ProfileEducation",
    analyticsTracker,
    repository.source.getUser().map { it.educations.orEmpty() }.toObservable(),
    router,
    analytics,
    null,
    commonDeps
) {
    override fun saveEducations(list: List<DataEducation>, isEmployEducation: Boolean) {
        isLoading.value = true

        // The stored educations are compared with the edited list to find the removed entry
        disposables.add(repository.run {
            // Stored educations are fetched inside the chain, so the fetch runs on the
            // scheduler given to subscribeOn.
            source.getUser().flatMapCompletable { user -> with(user.educations.orEmpty()) {
                // The delete flag is checked first, so a deletion still deletes even when position
                // is non-null.
                when {
                    // The removed entry is the stored education whose id is absent from the list,
                    // for example stored ids 4, 7 against list id 4 deletes 7.
                    isEmployEducation -> deleteEducationUseCase.run {
                        this@with
                            .first { education -> !list.any { it.id == education.id } }
                            .let { source.deleteEducation(it) }
                    }

                    // An out-of-range position throws inside the flatMapCompletable mapper, and
                    // RxJava delivers that exception to onError.
                    position != null -> updateEducationUseCase.run { source.editEducation(list[position]) }

                    else -> createEducationUseCase.run { source.createEducation(list.first { it.id == null }) }
                }
            } }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    val error = ApiErrorParser.parse(it)
                    apiV4Error.value = error
                },
                onComplete = {
                    analyticsTracker.logEvent(SCREEN, "PROFILE-SETTINGS-EDUCATION_SUCCESS_SAVE")
                    router.goBack()
                    isLoading.value = false
                }
            ))
    }

    override fun onEducationLevelClick() {
        super.onEducationLevelClick()
        // Logs after the base handler runs, whereas finish logs before it.
        analyticsTracker.logEvent(SCREEN, "PROFILE-SETTINGS-EDUCATION_CLICK_LEVEL")
    }

    override fun finish() {
        // Logs the delete event first, then lets the base finish run.
        analyticsTracker.logEvent(SCREEN, "PROFILE-SETTINGS-EDUCATION_CLICK_DELETE")
        super.finish()
    }

    override fun save() {
        super.save()
        analyticsTracker.logEvent(SCREEN, "PROFILE-SETTINGS-EDUCATION_CLICK_SAVE")
    }

    override fun showFinishedDatePicker() {
        super.showFinishedDatePicker()
        analyticsTracker.logEvent(SCREEN, "PROFILE-SETTINGS-EDUCATION_CLICK_ENDING-YEAR")
    }

    private companion object {
        /**
         * Same value as the screen name passed to the base constructor.
         */
        const val SCREEN = "ProfileEducation"
    }
}
