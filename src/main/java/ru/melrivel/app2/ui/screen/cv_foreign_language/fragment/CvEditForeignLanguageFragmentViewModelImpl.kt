/*
 * Backs the screen for adding or editing one foreign language on a CV. It mirrors the handler's
 * lists of the CV's languages, the language dictionary and the level dictionary into its own
 * LiveData. Typed names are checked against those dictionaries before the entry goes to the
 * handler. Observers are attached with observeForever in init and detached in onCleared.
 */
package ru.melrivel.app2.ui.screen.cv_foreign_language.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.DataDictionaryLanguage
import ru.melrivel.app2.components.models.DataDictionaryLanguageLevel
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.edit.languages.EditCvLanguagesHandler

class CvEditForeignLanguageFragmentViewModelImpl(
    private val editCvLanguagesHandler: EditCvLanguagesHandler,
    private val languageId: Long?
) : BaseViewModelImpl(),
    CvEditForeignLanguageFragmentViewModel {

    override val languagesDictionaryData by lazy { MutableLiveData<List<DataDictionaryLanguage>>() }
    override val languageLevelsDictionaryData by lazy { MutableLiveData<List<DataDictionaryLanguageLevel>>() }
    override val languageData by lazy { MutableLiveData<DataLanguage>() }
    override val isAdded by lazy { SingleLiveEvent<Boolean>() }
    override val error by lazy { SingleLiveEvent<ErrorType>() }

    private val foreignLanguagesObserver by lazy {
        Observer<List<DataLanguage>?> { languages -> updateForeignLanguages(languages) }
    }

    private val languageLevelsObserver by lazy {
        Observer<List<DataDictionaryLanguageLevel>?> { languages ->
            languageLevelsDictionaryData.value = languages
        }
    }

    private val languagesDictionaryObserver by lazy {
        Observer<List<DataDictionaryLanguage>?> { languages -> updateDictionary(languages) }
    }

    /**
     * Working entry that is filled in and passed to insertForeignLanguage; when an existing entry
     * is edited it holds a copy, so changes don't reach the listed object.
     */
    private var language = DataLanguage()
    private val foreignLanguages by lazy { ArrayList<DataLanguage>() }

    init {
        editCvLanguagesHandler.foreignLanguagesData.observeForever(foreignLanguagesObserver)
        editCvLanguagesHandler.languageDictionaryLevelsData.observeForever(languageLevelsObserver)
        editCvLanguagesHandler.foreignDictionaryData.observeForever(languagesDictionaryObserver)

        // Must follow the observeForever calls: LiveData hands an already-set value to a new
        // observer, which can fill foreignLanguages before initLanguage searches it.
        initLanguage()
    }

    override fun onCleared() {
        editCvLanguagesHandler.foreignLanguagesData.removeObserver(foreignLanguagesObserver)
        editCvLanguagesHandler.languageDictionaryLevelsData.removeObserver(languageLevelsObserver)
        editCvLanguagesHandler.foreignDictionaryData.removeObserver(languagesDictionaryObserver)

        super.onCleared()
    }

    override fun setLanguage(language: DataDictionaryLanguage) {
        this.language.offerLanguageId = language.id
        this.language.name = language.name
    }

    override fun setLanguageLevel(level: DataDictionaryLanguageLevel) {
        language.offerLanguageLevelId = level.id
        language.level = level.name
    }

    override fun insertLanguage(foreignLanguage: String, foreignLanguageLevel: String) {
        isLoading().value = true

        var isError = false

        if (foreignLanguage.isEmpty()) {
            error.value = ErrorType.EMPTY_FOREIGN_LANGUAGE
            isError = true
        }

        // Both checks run, so if both strings are empty the error is set twice and the level error
        // is the last value assigned.
        if (foreignLanguageLevel.isEmpty()) {
            error.value = ErrorType.EMPTY_FOREIGN_LANGUAGE_LEVEL
            isError = true
        }

        if (!isError) {
            // Matching ignores case, so "english" finds "English", and the stored name then takes
            // the dictionary's spelling.
            val foundLanguage =
                languagesDictionaryData.value?.find { it.name.equals(foreignLanguage, ignoreCase = true) }
            val foundLevel =
                languageLevelsDictionaryData.value?.find { it.name.equals(foreignLanguageLevel, ignoreCase = true) }

            if (foundLanguage != null && foundLevel != null) {
                language.offerLanguageId = foundLanguage.id
                language.offerLanguageLevelId = foundLevel.id
                language.name = foundLanguage.name ?: ""
                language.level = foundLevel.name ?: ""

                // isAdded fires only when the handler accepts the entry; loading is cleared below
                // either way.
                if (editCvLanguagesHandler.insertForeignLanguage(language)) {
                    isAdded.value = true
                }
            }
            else {
                isLoading().value = false

                if (foundLanguage == null) {
                    error.value = ErrorType.WRONG_FOREIGN_LANGUAGE
                }

                if (foundLevel == null) {
                    error.value = ErrorType.WRONG_FOREIGN_LANGUAGE_LEVEL
                }

                // Returns early because loading was already reset above.
                return
            }
        }

        isLoading().value = false
    }

    private fun initLanguage() {
        // If no entry matches languageId, language stays a fresh DataLanguage and languageData
        // stays unset.
        foreignLanguages.find { it.offerLanguageId?.toLong() == languageId }?.let { languageData.value = it }
        languageData.value?.let { language = it.copy() }
    }

    private fun updateForeignLanguages(languages: List<DataLanguage>?) {
        // A null list keeps the previous snapshot; otherwise clear then addAll replaces its
        // contents.
        languages?.let { foreignLanguages.apply {
            clear()
            addAll(it)
        } }
    }

    /**
     * Offers only languages not yet on the CV, but keeps the one being edited so it can be picked
     * again. Example: CV holds ids 1 and 2, editing 2, dictionary {1,2,3} gives {2,3}. The filter
     * runs only when the dictionary changes, against foreignLanguages as it is at that moment.
     */
    private fun updateDictionary(languages: List<DataDictionaryLanguage>?) {
        languagesDictionaryData.value =
            languages?.filter { outer ->
                foreignLanguages
                    .filterNot { it.offerLanguageId?.toLong() == languageId }
                    .none { it.offerLanguageId == outer.id }
            }
    }
}
