/*
 * Edits a resume's visibility options and saves them. Each option is a LiveData bound to a
 * SavedStateHandle key, so the view's changes land in the handle and survive process recreation.
 * saveSettings reads the same keys back, builds a Resume from them and runs the save scenario off
 * the main thread. It then turns the outcome into loading state, an error or a return to the
 * previous screen.
 */
package ru.melrivel.app2.features.resume.create.presentation.setting

import app.viewmodel.BaseAnalyticsViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import holders.ResumeDependencyHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.soltara.ResumeWizardView
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.shared.mapper.resume.toApiModel
import app.network3.ApiErrorParser

class SettingFragmentViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    analyticScreenName: String,
    dependencyHolder: ResumeDependencyHolder,
    private val resumeSaveScenario: UpdateOrCreateScenario,
    private val navigator: ResumeWizardView
) : BaseAnalyticsViewModel(
    analyticScreenName,
    dependencyHolder.dependency.resumeId,
    null
) {
    /**
     * Supplies the starting value of every option below; when its settingData is null, visibility
     * starts as ALL and each hidden flag as false.
     */
    private val resumeDelegate = dependencyHolder.dependency

    /**
     * getLiveData stores the fallback only when the key is absent, so a value restored from saved
     * state wins over the resume's own setting.
     */
    val visibilitySetting: MutableLiveData<VisibilitySetting> = savedStateHandle
        .getLiveData(
            "visibility",
            resumeDelegate.settingData?.visibility ?: VisibilitySetting.ALL
        )
    val hiddenBirthdate: MutableLiveData<Boolean> = savedStateHandle
        .getLiveData("hiddenBirthdate", resumeDelegate.settingData?.isHiddenBirthdate ?: false)
    val hiddenLastWork: MutableLiveData<Boolean> = savedStateHandle
        .getLiveData("hiddenLastWork", resumeDelegate.settingData?.isHiddenLastWorkplace ?: false)
    val hiddenContacts: MutableLiveData<Boolean> = savedStateHandle
        .getLiveData("hiddenContacts", resumeDelegate.settingData?.isHiddenPersonal ?: false)
    val hiddenFullName: MutableLiveData<Boolean> = savedStateHandle
        .getLiveData("hiddenFullName", resumeDelegate.settingData?.isHiddenSurname ?: false)

    override fun onViewCreated() {
        trackEvent("EDIT-RESUME-FORM-ACCESS-SETTINGS_SHOW_PAGE")
    }

    /**
     * Reads the handle rather than the LiveData fields; both hold the same values because each
     * field is bound to the key read here.
     */
    fun saveSettings() {
        val settings = Resume(
            visibility = savedStateHandle.get<VisibilitySetting>("visibility"),
            isHiddenSurname = savedStateHandle.get<Boolean>("hiddenFullName"),
            isHiddenBirthdate = savedStateHandle.get<Boolean>("hiddenBirthdate"),
            isHiddenPersonal = savedStateHandle.get<Boolean>("hiddenContacts"),
            isHiddenLastWorkplace = savedStateHandle.get<Boolean>("hiddenLastWork")
        )
        // Set before subscribing and cleared in both the error and the completion callback.
        isLoading().value = true
        // The subscription is kept in disposables, and results come back on the main thread, which
        // the LiveData writes in both callbacks need.
        disposables += resumeSaveScenario.invoke(settings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    apiV4Error.value = ApiErrorParser.parse(it)
                },
                onComplete = {
                    trackEvent(
                        "EDIT-RESUME-FORM-ACCESS-SETTINGS_CLICK_SUBMIT",
                        mapOf(
                            "additionally" to settings.toApiModel(null)
                        ))
                    navigator.goBack()
                    isLoading().value = false
                }
            )
    }
}
