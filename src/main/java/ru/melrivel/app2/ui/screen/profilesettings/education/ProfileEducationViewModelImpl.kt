/*
 * Edits the user's profile education list using the shared education form logic. The form's
 * content is read from the profile repository, and selected base handlers are wrapped with
 * analytics events. saveEducations compares the submitted list with the stored profile to choose a
 * delete, update or create call. It runs the resulting Completable on io threads and handles the
 * result on the main thread. On success it logs an event, exits through the router and clears
 * loading; on failure it clears loading and publishes the parsed API error. The subscription is
 * held in the shared composite disposable.
 */
package ru.melrivel.app2.ui.screen.profilesettings.education

import analytics.AnalyticsEvents
import androidx.lifecycle.SavedStateHandle
import apierror.toApiV4ErrorResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.LanguageRouter
import profile.CreateEducationUseCase
import profile.DeleteEducationUseCase
import profile.ProfileSource
import profile.UpdateEducationUseCase
import resource.ResourcesProvider
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.features.resume.create.presentation.education.BaseEducationViewModel

/**
 * A null educationIndex means a new entry is being created.
 */
class ProfileEducationViewModelImpl(
    private val educationIndex: Int?,
    savedStateHandle: SavedStateHandle,
    resumeId: String?,
    private val profileSource: ProfileSource,
    private val createEducationUseCase: CreateEducationUseCase,
    private val updateEducationUseCase: UpdateEducationUseCase,
    private val deleteEducationUseCase: DeleteEducationUseCase,
    private val router: LanguageRouter,
    resources: ResourcesProvider,
) : BaseEducationViewModel(
    educationIndex = educationIndex,
    savedStateHandle = savedStateHandle,
    analyticsContext = "ProfileEducation",
    resumeId = resumeId,
    content = profileSource.repository.getProfile()
        .map { userResume -> userResume.educations ?: emptyList() }
        .toObservable(),
    router = router,
    resources = resources,
    null,
) {

    override fun onEducationLevelClick() {
        super.onEducationLevelClick()
        AnalyticsEvents.logEvent(analyticWrapper(), "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_CLICK_LEVEL")
    }

    override fun onBackPressed() {
        AnalyticsEvents.logEvent(analyticWrapper(), "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_CLICK_DELETE")
        super.onBackPressed()
    }

    override fun saveEducation() {
        super.saveEducation()
        AnalyticsEvents.logEvent(analyticWrapper(), "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_CLICK_SAVE")
    }

    override fun onFinishedClick() {
        super.onFinishedClick()
        AnalyticsEvents.logEvent(analyticWrapper(), "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_CLICK_ENDING-YEAR")
    }

    override fun saveEducations(data: List<DataEducation>, isDeleted: Boolean) {
        // blockingGet waits on the calling thread until the stored profile is read.
        loading().value = true
        val oldsData = profileSource.repository.getProfile()
            .blockingGet().educations ?: emptyList()
        // Deletion is checked before the index, so deleting while editing index 2 deletes rather
        // than updates.
        val completable = when {
            // If every stored id is still present in data, first throws NoSuchElementException
            // before any request starts.
            isDeleted -> {
                // the removed entry is the stored one that is missing from the new list
                val item = oldsData.first { oldItem ->
                    data.none { newItem -> newItem.id == oldItem.id }
                }
                deleteEducationUseCase(item)
            }
            // Throws IndexOutOfBoundsException if data has no more than educationIndex entries.
            educationIndex != null -> updateEducationUseCase(data[educationIndex])
            else -> {
                // A new entry is found by its null id; if there is none, first throws.
                val item = data.first { it.id == null }
                createEducationUseCase(item)
            }
        }
        // The use case only builds the Completable, and no work starts until subscribe. Callbacks
        // are observed on the main thread so the loading and error values are set there.
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    loading().value = false
                    val error = toApiV4ErrorResponse(it)
                    errorState().value = error
                },
                onComplete = {
                    AnalyticsEvents.logEvent(analyticWrapper(), "ProfileEducation", "PROFILE-SETTINGS-EDUCATION_SUCCESS_SAVE")
                    router.exit()
                    loading().value = false
                }
            ).addTo(compositeDisposable())
    }
}
