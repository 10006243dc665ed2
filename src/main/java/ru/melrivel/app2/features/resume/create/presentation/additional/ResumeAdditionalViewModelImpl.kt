/*
 * Backs the extra-details step of resume editing. A ResumeAdditionalUIState lives in
 * SavedStateHandle and is exposed as a StateFlow; every change goes through updateState, so it
 * survives process recreation. On creation the state is filled from the language, licence and
 * norriLin holders and a hash snapshot is stored in searchText, while portfolios follow the
 * holder's observable. Setters take edits from dialogs. onSaveClick packs the state into a Resume
 * for UpdateOrCreateScenario and goes back through router4 once it succeeds. Driver licence
 * classes are fetched off the main thread and reach the view as a one-shot event.
 */
package ru.melrivel.app2.features.resume.create.presentation.additional

import androidx.lifecycle.SavedStateHandle
import app.dialog.DriverLicenceDialogData
import app.dialog.ResumeAdditionalView
import app.network3.ApiErrorParser
import holders.NorriLinHolder
import holders.DriverLicenceDataHolder
import holders.DriverLicensesHolder
import holders.PortfoliosHolder
import holders.ScreenTableHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx2.collect
import languages.ForeignLanguageRepository
import languages.NativeLanguageRepository
import app.soltara.ResumeWizardView
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import app.viewmodel.BackHandlingViewModel
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator

/**
 * The base class gets the tracking prefix and the resume id taken from holderG.dependency, along
 * with router4.
 */
class ResumeAdditionalViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    private val router4: ResumeWizardView,
    private val portfolioRepository: PortfoliosHolder,
    private val languageRepository: NativeLanguageRepository,
    private val foreignLanguageRepository: ForeignLanguageRepository,
    private val norriLinProvider: NorriLinHolder,
    private val saveResumeScenario: UpdateOrCreateScenario,
    private val driverLicenseRepository: DriverLicensesHolder,
    private val driverLicenseInteractor: DriverLicenceDataHolder,
    holderG: ScreenTableHolder,
) : BackHandlingViewModel(
    "EDIT-RESUME-FORM-EXTRA",
    holderG.dependency.resumeId,
    null,
    router4,
), ResumeAdditionalView {

    /**
     * When the key is absent this starts from a default ResumeAdditionalUIState. Writes made
     * through savedStateHandle[KEY_UI_STATE] show up in this flow.
     */
    private val uiState = savedStateHandle.getStateFlow(KEY_UI_STATE, ResumeAdditionalUIState())

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so the dialog
     * data only reaches a view that is already collecting.
     */
    private val eventFlow = MutableSharedFlow<DriverLicenceDialogData>()
    override fun getEvents(): MutableSharedFlow<DriverLicenceDialogData> = eventFlow

    /**
     * Applies block to the current value and writes the result back to the handle, which is the
     * only path by which uiState changes.
     */
    private inline fun updateState(block: ResumeAdditionalUIState.() -> ResumeAdditionalUIState) {
        val newValue = uiState.value.block()
        savedStateHandle[KEY_UI_STATE] = newValue
    }

    override fun getUiState(): StateFlow<ResumeAdditionalUIState> = uiState

    override fun setNativeLanguage(nativeLanguage: NativeLanguage) {
        updateState { copy(nativeLanguage = nativeLanguage) }
    }

    override fun setForeignLanguages(foreignLanguages: List<ForeignLanguage>) {
        updateState { copy(foreignLanguage = foreignLanguages) }
    }

    override fun hideDialog() {
        router4.showExperienceInput(null)
    }

    override fun removeForeignLanguage(language: ForeignLanguage) {
        // minus removes only the first element equal to language. If the list is null it stays
        // null.
        updateState { copy(foreignLanguage = foreignLanguage?.minus(language)) }
    }

    /**
     * Replaces only isValid and keeps the current licence list. When no licence data existed yet,
     * the list stays null. onSaveClick later sends isValid as hasPersonalCar.
     */
    override fun setAddLicenseEnabled(isEnabled: Boolean) {
        updateState {
            copy(
                driverLicenceData = ResumeDriverLicenceData(
                    isValid = isEnabled,
                    driverLicenses = driverLicenceData?.driverLicenses
                )
            )
        }
    }

    fun onScreenShown() {
        trackEvent("EDIT-RESUME-FORM-EXTRA_SHOW_PAGE")
    }

    override fun showTitle(data: String) {
        updateState { copy(norriLin = data) }
    }

    fun onNorriLinClick() {
        val norriLinInput: String? = uiState.value.norriLin
        router4.showCityInput(norriLinInput)
    }

    override fun showErrorRes(red: Int) {
        router4.showExperienceInput(red)
    }

    override fun openLanguageDialog() {
        val state = uiState.value
        router4.showLanguageLevels(
            state.foreignLanguage,
            state.nativeLanguage?.id
        )
    }

    // Hash snapshot of the editable fields
    override val defaultSearchText: String get() {
        // Null fields hash to 0, so three unset fields and one set give a string like "[0, 0, 0,
        // 12345]". Portfolios and isLoading are left out, so they never change this string.
        val state = uiState.value
        return listOf(
            state.foreignLanguage,
            state.norriLin,
            state.nativeLanguage,
            state.driverLicenceData
        ).map { it.hashCode() }.toString()
    }

    override fun onSaveClick() {
        // isLoading is set before the job starts. Both the success path and onSaveError clear it.
        updateState { copy(isLoading = true) }
        ioJobWithErrorHandler(::onSaveError) {
            // This local shadows the property and captures the state as it is when the job runs.
            val uiState = uiState.value
            val licenceData = uiState.driverLicenceData

            // await suspends until the scenario's Rx result finishes. A failure goes to
            // onSaveError, which skips the navigation below.
            saveResumeScenario(
                Resume(
                    nativeLanguage = uiState.nativeLanguage,
                    languages = uiState.foreignLanguage,
                    driverLicences = licenceData?.driverLicenses,
                    hasPersonalCar = licenceData?.isValid,
                    aboutYourself = uiState.norriLin
                )
            ).await()

            // The state write and goBack run on Main because the job itself runs on an IO context.
            withContext(Dispatchers.Main) {
                updateState { copy(isLoading = false) }
                router4.goBack()
            }
        }
    }

    private fun onSaveError(throwable: Throwable) {
        uiJob {
            updateState { copy(isLoading = false) }
            // A parsed API error is sent to apiV4Error. Anything the parser returns null for falls
            // back to the generic unknown-error string.
            val error = ApiErrorParser.parse(throwable)
            if (error != null) {
                apiV4Error.setValue(error)
            } else {
                errorMessage.postValue(R.string.error_general_unknown)
            }
        }
    }

    override fun showLoading() {
        // Sends the ids of the chosen foreign languages, or an empty list when there are none.
        router4.showIdList(uiState.value.foreignLanguage?.map { it.id } ?: emptyList())
    }

    fun onDriverLicenseClick() {
        // The spinner stays on until the classes load or the request fails. The onError block
        // below clears it on failure.
        updateState { copy(isLoading = true) }
        ioJobWithErrorHandler(
            onError = {
                uiJob {
                    updateState { copy(isLoading = false) }
                    it.printStackTrace()
                    errorMessage.postValue(R.string.error_general_unknown)
                }
            }) {
            val classes = driverLicenseRepository.dependency.getDriverLicenseClasses().await()
            uiJob {
                updateState { copy(isLoading = false) }
                // emit runs inside uiJob, and the current selection is read only after the classes
                // arrive. A missing selection becomes an empty list.
                eventFlow.emit(
                    DriverLicenceDialogData(
                        selected = uiState.value.driverLicenceData?.driverLicenses ?: listOf(),
                        classes = classes
                    )
                )
            }
        }
    }

    /** Takes the portfolio out of the resume being edited. */
    fun removePortfolio(id: Int) {
        // Writes back the holder's list without entries with that id. If no id matches, the same
        // contents are written again. The collector in init carries any emitted change into
        // uiState.
        portfolioRepository.dependency.updatePortfolios(portfolioRepository.dependency.portfolios.filter { it.id != id })
    }

    /** Opens the portfolio form for a new entry (the coordinator is also the resume's router). */
    fun onAddPortfolioClick() {
        (router4 as? CreateResumeCoordinator)?.showPortfolio(null)
    }

    /**
     * Replaces the licence list and keeps the current isValid, which is null if no licence data
     * existed.
     */
    override fun setDriverLicenses(changed: List<DriverLicense>) {
        updateState {
            copy(
                driverLicenceData = ResumeDriverLicenceData(
                    isValid = driverLicenceData?.isValid,
                    driverLicenses = changed
                )
            )
        }
    }

    init {
        // This collection runs for as long as the job's scope lives, mirroring every portfolio
        // list the holder emits.
        uiJob {
            portfolioRepository.dependency.portfoliosObservable.collect { portfolios ->
                updateState { copy(portfolios = portfolios) }
            }
        }
        uiJob {
            // The four reads run one after another in this job, and the state is written once with
            // all of them.
            val nativeLanguage = languageRepository.dependency.getNativeLanguage()
            val foreignLanguages = foreignLanguageRepository.dependency.getForeignLanguages()
            val driverLicenceData = driverLicenseInteractor.dependency.driverLicense
            val norriLin = norriLinProvider.dependency.additionalInformation

            updateState {
                copy(
                    isLoading = false,
                    nativeLanguage = nativeLanguage,
                    foreignLanguage = foreignLanguages,
                    driverLicenceData = driverLicenceData,
                    norriLin = norriLin
                )
            }
            // Taken after the loaded values are written, so the snapshot describes the initial
            // data and not the empty defaults.
            searchText = defaultSearchText
        }
    }

    companion object {
        /**
         * The single SavedStateHandle entry holding the whole screen state.
         */
        private const val KEY_UI_STATE = "ui_state_key"
    }
}
