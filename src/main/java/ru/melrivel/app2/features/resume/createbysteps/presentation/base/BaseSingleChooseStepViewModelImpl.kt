/*
 * Drives one single-choice step of step-by-step resume creation: it loads the options, marks the
 * one that matches the current resume, saves the picked value and moves the flow to the next step.
 * All screen state is kept in SavedStateHandle under one key. updateState reads and writes that
 * key, and stateHolder exposes it as LiveData. loadContent fills the list, and a click or
 * onNextClick leads to onConfirmed, which syncs the resume and then calls the router's proceed.
 * Subclasses supply the titles, the option list, the matching and mapping functions, and the error
 * text.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import app.resume.sync.ResumeSyncUseCase
import app.resume3.EditResumeGeneralData
import resume.flow.ResumeDetailsHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeSkillsHolder
import router.CreateResumeFlowRouterInput
import viewmodel.SingleChooseViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseSingleChooseStepViewModelImpl<T : Any>(
    protected val savedStateHandle: SavedStateHandle,
    private val resumeSyncUseCase: ResumeSyncUseCase,
    protected val countryRouter: CreateResumeFlowRouterInput,
    protected val resumeSkillsHolder: ResumeSkillsHolder,
    soltaRaResultHandler: SoltaRaResultHandler,
    protected val resumeDetailsHolder: ResumeDetailsHolder
) : BaseViewModelImpl(), SingleChooseViewModel<T> {
    /**
     * Read once, when the object is built. It is 0 when the holder has no resume yet.
     */
    val resumeId = resumeSkillsHolder.resume?.id ?: 0

    /**
     * Bound to STATE_STORAGE_KEY, so every write that updateState makes to that key also reaches
     * observers of this LiveData. The default here is used only when the key is empty.
     */
    private val stateHolder: MutableLiveData<SingleChooseStepUIState<T>> by lazy {
        val store = resumeSkillsHolder.store
        savedStateHandle.getLiveData(
            STATE_STORAGE_KEY,
            SingleChooseStepUIState(
                emptyList(),
                isLoading = true,
                title = this@BaseSingleChooseStepViewModelImpl.getSubtitle(),
                buttonTitle = getButtonTitle(),
                showButton = false,
                buttonAdditionalInfo = getAdditionalInfo()
            )
        )
    }

    final override val state: LiveData<SingleChooseStepUIState<T>>
        get() = stateHolder

    open fun getAdditionalInfo(): SingleChooseStateAdditionalInfo = SingleChooseStateAdditionalInfo.GONE

    override fun onVisibilitySelected(visibility: VisibilitySetting?) {
        // no-op base impl
    }

    final override fun onAdditionalInfoClick(info: SingleChooseStateAdditionalInfo) {
        // only the first two kinds of additional info open the chooser
        when (info.ordinal) {
            0, 1 -> countryRouter.openChooser(getButtonTitle())
        }
    }

    /** The page shown; a step that reports it overrides this. */
    override fun onPageShown() = Unit

    override fun onItemSelected(item: SelectableData<T>) = onItemClicked(item.data)

    open fun onItemClicked(item: T) {
        // The item is marked as selected before the sync starts, so the list shows the choice even
        // if onConfirmed fails.
        updateValue(item)
        onConfirmed(item)
    }

    abstract fun getSubtitle(): String

    abstract fun getButtonTitle(): String

    /**
     * Returns the option that matches the resume's current value, or null when none matches. A
     * null result leaves every item unselected and the button hidden.
     */
    abstract fun findSelectedItem(value: T?, items: List<T>): T?

    abstract suspend fun getContentList(): List<T>

    /**
     * Reads this step's field from a resume. mapChangedFieldToResume turns a chosen value back
     * into the edit request that onConfirmed sends.
     */
    abstract val mapResumeToChangedField: (Resume) -> T?

    abstract val requiredStep: CreateResumeRequiredStep

    abstract val mapChangedFieldToResume: (T) -> EditResumeGeneralData

    abstract val errorMessageRes: Int

    fun loadContent() {
        updateState {
            it.copy(isLoading = true)
        }
        // Errors from the loading block go to initializeError, which clears the loading flag.
        ioJobWithErrorHandler(
            onError = ::initializeError,
            block = {
                val items = getContentList()
                val currentItem = resumeSkillsHolder.resume?.let(mapResumeToChangedField)
                val selectedItem = findSelectedItem(currentItem, items)
                uiJob {
                    updateState {
                        it.copy(
                            items = items.map { SelectableData(it, it == selectedItem) },
                            isLoading = false,
                            showButton = selectedItem != null
                        )
                    }
                }
            }
        )
    }

    /**
     * Shows the parsed API error if there is one, otherwise a generic string. Either way, loading
     * ends so the screen does not stay in its loading state.
     */
    private fun initializeError(throwable: Throwable) {
        uiJob {
            val apiError = ApiErrorParser.parse(throwable)
            if (apiError != null) {
                apiV4Error.value = apiError
            } else {
                errorMessage.value = R.string.common_no_server_error
            }
            updateState {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    fun updateState(update: (SingleChooseStepUIState<T>) -> SingleChooseStepUIState<T>) {
        val store = resumeSkillsHolder.store
        // If nothing is stored yet, the same default as in stateHolder is built here, so an update
        // can run before the LiveData is first read.
        val current = savedStateHandle.get<SingleChooseStepUIState<T>>(STATE_STORAGE_KEY)
            ?: SingleChooseStepUIState(
                emptyList(),
                isLoading = true,
                title = this@BaseSingleChooseStepViewModelImpl.getSubtitle(),
                buttonTitle = getButtonTitle(),
                showButton = false,
                buttonAdditionalInfo = getAdditionalInfo()
            )
        // This write is what publishes the new state. If a caller's change is not written here,
        // the UI does not see it.
        savedStateHandle[STATE_STORAGE_KEY] = update(current)
    }

    open fun onConfirmed(value: T) {
        updateState {
            it.copy(isLoading = true)
        }
        // The router's proceed is called only after syncResume returns. If the sync fails, the
        // user stays on this step and onUpdateResumeError shows the error.
        ioJobWithErrorHandler(
            onError = ::onUpdateResumeError,
            block = {
                resumeSyncUseCase.syncResume(mapChangedFieldToResume(value))
                uiJob {
                    countryRouter.proceed(requiredStep, resumeDetailsHolder.flowState)
                    updateState {
                        it.copy(isLoading = false, showButton = true)
                    }
                }
            }
        )
    }

    /**
     * Same reporting as initializeError, but for a failed save.
     */
    fun onUpdateResumeError(throwable: Throwable) {
        uiJob {
            val apiError = ApiErrorParser.parse(throwable)
            if (apiError != null) {
                apiV4Error.value = apiError
            } else {
                errorMessage.value = R.string.common_no_server_error
            }
            updateState {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    fun updateValue(item: T) {
        updateState {
            it.copy(
                items = it.items.map { entry ->
                    SelectableData(entry.data, entry.data == item)
                },
                showButton = true
            )
        }
    }

    final override fun onNextClick() {
        // Confirms the first selected item. If nothing is selected, no request is made and
        // errorMessageRes is shown instead.
        stateHolder.value?.items?.firstOrNull(SelectableData<T>::isSelected)?.let {
            onConfirmed(it.data)
        } ?: run {
            errorMessage.value = errorMessageRes
        }
    }

    private companion object {
        const val STATE_STORAGE_KEY = "state"
    }

}
