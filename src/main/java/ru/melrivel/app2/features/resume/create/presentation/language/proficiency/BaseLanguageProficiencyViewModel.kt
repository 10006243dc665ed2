/*
 * Drives the language section of the resume form: it seeds the native and foreign languages into
 * SavedStateHandle and shows them as text through LiveData transformations. The foreign list is
 * shown one entry per line. The native language is shown as its formatted name. Router calls open
 * the pickers and, on save, return the chosen languages to the resume. The state key is taken
 * right after seeding, so it records the values the screen opened with.
 */
package ru.melrivel.app2.features.resume.create.presentation.language.proficiency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import formatter.LanguageNameFormatter
import languages.LanguageProficiencyContract
import navigation.LanguageRouter
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage

internal abstract class BaseLanguageProficiencyViewModel(
    private val savedStateHandle: SavedStateHandle,
    protected val router: LanguageRouter,
    nativeLanguage: NativeLanguage,
    foreignLanguages: List<ForeignLanguage>
) : BaseViewModel(), LanguageProficiencyContract {

    /**
     * Each language becomes one line: the formatted name followed by " – " and the level name in
     * lowercase, or just the name when the level is null. A null list gives null text, and an
     * empty list gives an empty string.
     */
    private val foreignLanguageTextLiveData =
        savedStateHandle.getLiveData<List<ForeignLanguage>?>(FOREIGN_LANGUAGE_KEY)
            .switchMap { languages ->
                MutableLiveData(
                    languages?.joinToString(separator = "\n") { language ->
                        val level = language.level
                        val languageName = LanguageNameFormatter.format(language.name)
                        level?.name?.let { levelName ->
                            "$languageName – ${levelName.lowercase()}"
                        } ?: languageName
                    }
                )
            }

    /**
     * Null when no native language is set, or when it has no name.
     */
    private val nativeLanguageLiveData =
        savedStateHandle.getLiveData<NativeLanguage?>(NATIVE_LANGUAGE_KEY)
            .map { language ->
                language?.name?.let { LanguageNameFormatter.format(it) }
            }

    init {
        savedStateHandle[NATIVE_LANGUAGE_KEY] = nativeLanguage
        savedStateHandle[FOREIGN_LANGUAGE_KEY] = foreignLanguages
        // Taken after both writes so that it reflects the opening values rather than whatever
        // state the handle held before.
        stateKey = buildStateKey()
    }

    override fun buildStateKey(): String {
        // Hash codes in order, with 0 for a missing entry; for example, with neither language set
        // the key is "[0, 0]".
        return listOf(
            savedStateHandle.get<Any>(NATIVE_LANGUAGE_KEY)?.hashCode() ?: 0,
            savedStateHandle.get<Any>(FOREIGN_LANGUAGE_KEY)?.hashCode() ?: 0
        ).toString()
    }

    override fun setForeignLanguages(foreignLanguages: List<ForeignLanguage>) {
        savedStateHandle[FOREIGN_LANGUAGE_KEY] = foreignLanguages
    }

    override fun onAddLanguageClick() {
        router.navigateToNativeLanguagesList()
    }

    override fun onForeignLanguagesClick() {
        // Passes the ids of the current selection, or an empty list when none is stored.
        router.navigateToForeignLanguagesList(
            savedStateHandle
                .get<List<ForeignLanguage>?>(FOREIGN_LANGUAGE_KEY)
                ?.map { it.id } ?: listOf()
        )
    }

    override val nativeLanguage: LiveData<String?> get() = nativeLanguageLiveData

    override fun setNativeLanguage(nativeLanguage: NativeLanguage) {
        savedStateHandle[NATIVE_LANGUAGE_KEY] = nativeLanguage
    }

    override val foreignLanguagesText: LiveData<String?>
        get() = foreignLanguageTextLiveData

    override fun onSaveClick() {
        val foreignLanguages = savedStateHandle.get<List<ForeignLanguage>?>(FOREIGN_LANGUAGE_KEY)
        // Only the native language's id is sent, and it is null if none is set; the foreign
        // languages are sent as whole objects.
        val nativeLanguage = savedStateHandle.get<NativeLanguage?>(NATIVE_LANGUAGE_KEY)?.id
        router.finishAndNavigateToResume(
            foreignLanguages = foreignLanguages,
            nativeLanguage = nativeLanguage
        )
    }

    companion object {

        const val FOREIGN_LANGUAGE_KEY = "foreign"
        const val NATIVE_LANGUAGE_KEY = "native"
    }
}
