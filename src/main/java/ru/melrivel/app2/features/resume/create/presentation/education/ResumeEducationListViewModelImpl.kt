/*
 * Drives the resume education list screen, keeping a single UI state object in SavedStateHandle
 * under "ui_state" and changing it only through updateState. On creation it sets loading, fetches
 * the education levels and then the resume's current level on an IO job, and follows the education
 * and diploma streams on UI jobs. Clicking the level field reloads the levels and emits either a
 * dialog entity or an empty Optional on the effect flow. Saving sends a Resume holding only the
 * selected level to the save scenario and goes back on success. Failures clear loading and report
 * through apiV4Error or errorData.
 */
package ru.melrivel.app2.features.resume.create.presentation.education

import androidx.lifecycle.SavedStateHandle
import education2.ResumeEducationView
import ru.melrivel.app2.features.resume.create.domain.entity.education.EducationLevelsDialogEntity
import app.network3.ApiErrorParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.collect
import kotlinx.coroutines.withContext
import java.util.Optional
import resumedata.DiplomasHolder
import resumedata.EducationsHolder
import resumedata.ErrorHandlerHolder
import app.soltara.ResumeWizardView
import resumestate.ResumeEducationLevelHolder
import cache.ResumeCacheUseCase
import app.viewmodel.BackHandlingViewModel
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma

class ResumeEducationListViewModelImpl(
    screenName: String?,
    private val savedStateHandle: SavedStateHandle,
    router: ResumeWizardView,
    private val educationsHolder: EducationsHolder,
    private val diplomasRepository: DiplomasHolder,
    holder: ErrorHandlerHolder,
    private val educationLevelsUseCase: ResumeCacheUseCase,
    private val saveResumeScenario: UpdateOrCreateScenario,
    private val educationLevelHolder: ResumeEducationLevelHolder
) : BackHandlingViewModel(
    "EDIT-RESUME-FORM-EDU",
    holder.provider.getResumeId(),
    screenName,
    router
), ResumeEducationView {

    /**
     * getStateFlow returns the value already saved under "ui_state" if there is one, such as after
     * process restore, or else this initial state. Every write to that key through updateState is
     * then emitted by this flow.
     */
    private val uiState = savedStateHandle.getStateFlow(
        "ui_state",
        ResumeEducationListUIState(
            educationLevel = null,
            isLoading = false,
            educations = emptyList(),
            diplomas = emptyList()
        )
    )

    /**
     * No replay or buffer is configured, so an effect emitted while nothing collects is dropped.
     * An empty Optional means no dialog should open, either because there are no levels or because
     * loading failed.
     */
    private val effectFlow = MutableSharedFlow<Optional<EducationLevelsDialogEntity>>()

    override fun getEffects(): MutableSharedFlow<Optional<EducationLevelsDialogEntity>> = effectFlow

    init {
        updateState { state ->
            state.copy(isLoading = true)
        }

        ioJobWithErrorHandler({ throwable ->
            onEducationLevelsLoadError(true, throwable)
        }, {
            // Loads the education levels before reading the resume's current level
            educationLevelsUseCase.repository.getEducationLevels(true).await()
            // Only the first emission is taken. An empty Optional becomes a null educationLevel
            // below.
            val currentEducationLevel = educationLevelHolder.repository.getEducationLevelState().awaitFirst()
            withContext(Dispatchers.Main) {
                updateState { state ->
                    state.copy(
                        educationLevel = currentEducationLevel?.orElse(null),
                        isLoading = false
                    )
                }
                // This is assigned after the state update so that defaultSearchText is computed
                // from the level that was just loaded.
                searchText = defaultSearchText
            }
        })

        uiJob {
            educationsHolder.repository.getEducation().collect { educations ->
                updateState { state -> state.copy(educations = educations) }
            }
        }

        uiJob {
            diplomasRepository.repository.getDiplomasObservable().collect { diplomas ->
                updateState { state -> state.copy(diplomas = diplomas) }
            }
        }
    }

    override fun getUiState(): StateFlow<ResumeEducationListUIState> = uiState

    /**
     * Wraps the current level in a one-element list, maps it to its hash code, using 0 for null,
     * and returns the list's string form. For example, with no level the result is "[0]".
     */
    override val defaultSearchText: String get() = listOf(
        uiState.value.educationLevel
    ).map { level -> level?.hashCode() ?: 0 }.toString()

    fun onEducationLevelSelect(level: DataEducationLevel) {
        updateState { state ->
            state.copy(educationLevel = level)
        }
    }

    fun onEducationLevelClick() {
        updateState { state -> state.copy(isLoading = true) }
        ioJobWithErrorHandler({ throwable ->
            onEducationLevelsLoadError(false, throwable)
        }, {
            val loadedLevels =
                educationLevelsUseCase.repository.getEducationLevels(true).await()
            // The mutable copy lets the selected level be appended without touching the list
            // returned by the repository.
            val availableLevels = loadedLevels.toMutableList()
            val selectedLevel = uiState.value.educationLevel
            // The selected level stays choosable even if the loaded list no longer has it
            if (selectedLevel != null && !loadedLevels.contains(selectedLevel)) {
                availableLevels.add(selectedLevel)
            }
            withContext(Dispatchers.Main) {
                updateState { state -> state.copy(isLoading = false) }
                // An empty list, possible only when nothing was loaded and nothing was selected,
                // is sent as an empty Optional rather than opening an empty dialog.
                if (availableLevels.isNotEmpty()) {
                    effectFlow.emit(Optional.of(EducationLevelsDialogEntity(availableLevels, selectedLevel)))
                } else {
                    effectFlow.emit(Optional.empty())
                }
            }
        })
    }

    private fun onEducationLevelsLoadError(isInitialLoad: Boolean, throwable: Throwable) {
        uiJob {
            updateState { state ->
                state.copy(isLoading = false)
            }
            // Errors of the initial load are not shown
            if (!isInitialLoad) {
                // The parser's result may be null, in which case apiV4Error is set to null.
                val errorMessage: ApiV4ErrorResponse? = ApiErrorParser.parse(throwable)
                apiV4Error.value = errorMessage
                effectFlow.emit(Optional.empty<EducationLevelsDialogEntity>())
            }
        }
    }

    /**
     * Reads the current value, applies the lambda and writes the whole result back. The lambda
     * must therefore return a complete state built from the one it receives, and not only the
     * changed field.
     */
    fun updateState(update: (ResumeEducationListUIState) -> ResumeEducationListUIState) {
        val state = uiState.value
        savedStateHandle["ui_state"] = update(state)
    }

    override fun onDoneClick() = router.showCategory(null)

    override fun onSaveClick() {
        updateState { state -> state.copy(isLoading = true) }

        // Failures go to onUpdateError, which clears loading and leaves the user on this screen.
        ioJobWithErrorHandler(::onUpdateError) {
            // Only the education level is sent. Educations and diplomas from the state are not
            // part of this Resume.
            val resume = Resume(
                educationLevel = uiState.value.educationLevel
            )
            saveResumeScenario.invoke(resume).await()
            withContext(Dispatchers.Main) {
                updateState { state -> state.copy(isLoading = false) }
                // Loading is cleared before navigating so the state saved for this screen is not
                // left in a loading state.
                router.goBack()
            }
        }
    }

    private fun onUpdateError(throwable: Throwable) {
        uiJob {
            updateState { state -> state.copy(isLoading = false) }
            val error = ApiErrorParser.parse(throwable)
            // Errors the parser recognises go to apiV4Error; any other throwable goes to
            // errorData.
            if (error != null) {
                apiV4Error.value = error
            } else {
                errorData.value = throwable
            }
        }
    }

    fun onAddEducationClick() = router.showLevelInput(null)

    /**
     * Routes to showCategory with the diploma's id. removeEntry below passes the position to
     * showLevelInput.
     */
    override fun attachDiploma(item: ResumeDiploma) = router.showCategory(item.id)

    override fun removeEntry(position: Int) = router.showLevelInput(position)

    override fun selectLevel(dataEducationLevel: DataEducationLevel) = onEducationLevelSelect(dataEducationLevel)

    override fun onAddClick() = onAddEducationClick()

    /**
     * Both close actions share navigateBack.
     */
    override fun onScreenClose() = navigateBack()

    override fun onCloseClick() = navigateBack()
}
