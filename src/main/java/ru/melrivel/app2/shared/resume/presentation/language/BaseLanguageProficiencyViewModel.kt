package ru.melrivel.app2.shared.resume.presentation.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import editing.BaseEditViewModel
import formatting.formatName
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import app.soltara.ResumeWizardView

/**
 * Language step of the resume wizard; initial values are written into the SavedStateHandle so
 * later edits can be compared with them.
 */
abstract class BaseLanguageProficiencyViewModel(
    protected val savedStateHandle: SavedStateHandle,
    private val router: ResumeWizardView,
    language: NativeLanguage?,
    foreignLanguages: List<ForeignLanguage>?
) : BaseEditViewModel() {

    val nativeLanguageState: LiveData<String?> =
        savedStateHandle
            .getLiveData<NativeLanguage?>("native")
            .map { it?.name?.formatName() }

    val foreignLanguagesText: LiveData<String?> =
        savedStateHandle
            .getLiveData<List<ForeignLanguage>?>("foreign")
            .switchMap {
                MutableLiveData<String?>(
                    it?.joinToString(separator = "\n") {
                        val name = it.name.formatName()
                        val text = it.level?.name
                        // Example: "English" with level "Fluent" becomes "English – fluent";
                        // without a level only the name is shown.
                        if (text != null) "$name \u2013 ${text.lowercase()}" else name
                    }
                )
            }

    /**
     * The keys are seeded only when nothing was restored, and stateKey is taken from the values as
     * they were at open.
     */
    init {
        if (!savedStateHandle.contains("native")) savedStateHandle["native"] = language
        if (!savedStateHandle.contains("foreign")) savedStateHandle["foreign"] = foreignLanguages
        stateKey = listOf(language?.hashCode() ?: 0, foreignLanguages?.hashCode() ?: 0).toString()
    }

    /**
     * The key is built from hash codes, with 0 for null. Equal content gives an equal key, so
     * edits that are later undone do not count as changes.
     */
    final override fun computeStateKey(): String =
        listOf(
            savedStateHandle.get<Any?>("native")?.hashCode() ?: 0,
            savedStateHandle.get<Any?>("foreign")?.hashCode() ?: 0
        ).toString()

    /**
     * Whether a language that is not in the list may be entered by name; the profile's screen
     * turns it off.
     */
    open val isOtherLanguageAllowed: Boolean = true

    /**
     * The screen was shown: logs the show-page event under the view model's screen name.
     */
    open fun onShowPage() {
        trackEvent(SHOW_PAGE_EVENT)
    }

    /**
     * Opens the language list with the chosen foreign languages and the native language marked.
     */
    open fun onNativeLanguageClick() {
        onLanguagesNextClicked()
    }

    /**
     * Leaves the screen without saving.
     */
    open fun navigateBack() {
        router.goBack()
    }

    open fun onNextClicked() {
        val foreign = savedStateHandle.get<List<ForeignLanguage>?>("foreign")
        // A null foreign list is passed on as an empty id list.
        val ids = foreign?.map { it.id } ?: emptyList()
        router.showSkillIds(ids)
    }

    open fun onNativeLanguageChanged(language: NativeLanguage?) {
        savedStateHandle["native"] = language
    }

    open fun onForeignLanguagesChanged(foreignLanguages: List<ForeignLanguage>) {
        savedStateHandle["foreign"] = foreignLanguages
    }

    fun onBackClicked() {
        router.goBack()
    }

    fun onLanguagesNextClicked() {
        val foreign = savedStateHandle.get<List<ForeignLanguage>?>("foreign")
        val lang = savedStateHandle.get<NativeLanguage?>("native")?.id
        router.showLanguages(foreign, lang)
    }

    private companion object {
        const val SHOW_PAGE_EVENT = "SHOW_PAGE"
    }
}
