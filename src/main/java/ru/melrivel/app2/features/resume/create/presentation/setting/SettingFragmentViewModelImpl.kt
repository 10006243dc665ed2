package ru.melrivel.app2.features.resume.create.presentation.setting

import app.viewmodel.BaseAnalyticsViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import errors.toApiErrorResponse
import holders.AnalyticsDependencyHolder
import holders.ResumeDependencyHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.analytics.AnalyticsTracker
import app.soltara.ResumeWizardView
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario

class SettingFragmentViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    analyticScreenName: String,
    dependencyHolder: ResumeDependencyHolder,
    private val resumeSaveScenario: UpdateOrCreateScenario,
    private val navigator: ResumeWizardView,
    dependencyHolderAnalytics: AnalyticsDependencyHolder
) : BaseAnalyticsViewModel(
    analyticScreenName,
    dependencyHolderAnalytics.dependency.analyticsManager(),
    null
) {
    private val resumeDelegate = dependencyHolder.dependency

    /**
     * Saved state wins over the delegate's current settings, so edits survive process death; with
     * no settings, visibility defaults to ALL.
     */
    val visibilitySetting: MutableLiveData<VisibilitySetting> = savedStateHandle
        .getLiveData(
            "visibility",
            resumeDelegate.currentSettings()?.visibility ?: VisibilitySetting.ALL
        )
    /**
     * Each flag falls back to false when the delegate has no current settings.
     */
    val hiddenBirthdate: MutableLiveData<Boolean> = savedStateHandle
        .getLiveData("hiddenBirthdate", resumeDelegate.currentSettings()?.hiddenBirthdate ?: false)
    val hiddenLastWork: MutableLiveData<Boolean> = savedStateHandle
        .getLiveData("hiddenLastWork", resumeDelegate.currentSettings()?.hiddenLastWork ?: false)
    val hiddenContacts: MutableLiveData<Boolean> = savedStateHandle
        .getLiveData("hiddenContacts", resumeDelegate.currentSettings()?.hiddenContacts ?: false)
    val hiddenFullName: MutableLiveData<Boolean> = savedStateHandle
        .getLiveData("hiddenFullName", resumeDelegate.currentSettings()?.hiddenFullName ?: false)

    override fun onScreenShown() {
        trackEvent("EDIT-RESUME-FORM-ACCESS-SETTINGS_SHOW_PAGE")
    }

    /**
     * Builds a Resume from the saved-state keys the LiveData fields write to; a key never set
     * yields null in that field.
     */
    fun saveSettings() {
        val settings = Resume(
            visibilitySetting = savedStateHandle.get<VisibilitySetting>("visibility"),
            isHiddenSurname = savedStateHandle.get<Boolean>("hiddenFullName"),
            isHiddenBirthdate = savedStateHandle.get<Boolean>("hiddenBirthdate"),
            hiddenContacts = savedStateHandle.get<Boolean>("hiddenContacts"),
            hiddenLastWork = savedStateHandle.get<Boolean>("hiddenLastWork")
        )
        // isLoading is cleared on both error and completion, so the screen never stays stuck
        // loading after a failed save.
        isLoading.value = true
        // Held in disposables so clearing the view model cancels an unfinished save.
        disposables += resumeSaveScenario.invoke(settings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    errorResponseData.value = it.toApiErrorResponse()
                },
                onComplete = {
                    trackEvent(
                        "EDIT-RESUME-FORM-ACCESS-SETTINGS_CLICK_SUBMIT",
                        mapOf(
                            "additionally" to AnalyticsTracker.toApiResume(settings)
                        ))
                    navigator.navigateBack()
                    isLoading.value = false
                }
            )
    }
}
