/*
 * Backs the foreign-language edit screen by mirroring a handler's CV languages, level dictionary
 * and language dictionary into LiveData the screen observes. The three handler sources are
 * observed forever from construction until onCleared. The language dictionary is shown without
 * languages already in the CV, except the one whose id is languageId. A working DataLanguage is
 * filled from dictionary entries matched by typed name and passed to the handler, with results
 * arriving as one-shot events.
 */
package ru.melrivel.app2.ui.screen.cvforeignlanguage.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguageLevel
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.edit.languages.EditCvLanguagesHandler

class CvEditForeignLanguageFragmentViewModelImpl(
    private val editCvLanguagesHandler: EditCvLanguagesHandler,
    private val languageId: Long?
) : BaseViewModelImpl(), CvEditForeignLanguageFragmentViewModel {

    override val languagesDictionaryData by lazy { MutableLiveData<List<DataDictionaryLanguage?>>() }
    override val languageLevelsDictionaryData by lazy { MutableLiveData<List<DataDictionaryLanguageLevel?>>() }
    override val languageData by lazy { MutableLiveData<DataLanguage>() }
    override val isAdded by lazy { SingleLiveEvent<Boolean>() }
    override val error by lazy { SingleLiveEvent<ErrorType>() }

    private val foreignLanguagesObserver by lazy { Observer<List<DataLanguage?>?> { updateForeignLanguages(it) } }
    private val languageLevelsObserver by lazy { Observer<List<DataDictionaryLanguageLevel?>?> { languageLevelsDictionaryData.value = it } }
    private val languagesDictionaryObserver by lazy { Observer<List<DataDictionaryLanguage?>?> { updateDictionary(it) } }
    private var language = DataLanguage()
    private val foreignLanguages by lazy { mutableListOf<DataLanguage?>() }

    init {
        // Registered before the dictionary observer so that, when the handler already holds
        // values, foreignLanguages is filled before updateDictionary filters against it;
        // initLanguage below relies on the same list.
        editCvLanguagesHandler.getForeignLanguagesData().observeForever(foreignLanguagesObserver)
        editCvLanguagesHandler.getLanguageDictionaryLevelsData().observeForever(languageLevelsObserver)
        editCvLanguagesHandler.getForeignDictionaryData().observeForever(languagesDictionaryObserver)
        initLanguage()
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so each observer must be removed here or the
        // handler keeps this view model reachable.
        editCvLanguagesHandler.getForeignLanguagesData().removeObserver(foreignLanguagesObserver)
        editCvLanguagesHandler.getLanguageDictionaryLevelsData().removeObserver(languageLevelsObserver)
        editCvLanguagesHandler.getForeignDictionaryData().removeObserver(languagesDictionaryObserver)
        super.onCleared()
    }

    override fun setLanguage(language: DataDictionaryLanguage) {
        // insertLanguage reassigns these fields from the matched dictionary entries, so values set
        // here only last until the next insert.
        this.language.offerLanguageId = language.id
        this.language.name = language.name
    }

    override fun setLanguageLevel(level: DataDictionaryLanguageLevel) {
        language.offerLanguageLevelId = level.id
        language.level = level.name
    }

    override fun insertLanguage(foreignLanguage: String, foreignLanguageLevel: String) {
        isLoading().value = true
        val isLanguageNotSet = foreignLanguage.isEmpty()
        val isLanguageLevelNotSet = foreignLanguageLevel.isEmpty()
        // Either blank field stops the insert; when both are blank, the level error is the one set
        // last.
        if (isLanguageNotSet || isLanguageLevelNotSet) {

            if (isLanguageNotSet) {
                error.value = ErrorType.EMPTY_FOREIGN_LANGUAGE
            }

            if (isLanguageLevelNotSet) {
                error.value = ErrorType.EMPTY_FOREIGN_LANGUAGE_LEVEL
            }

            isLoading().value = false
            return
        }

        // Names match ignoring case, so typing "english" picks a dictionary entry named "English",
        // and that entry's own name is what gets stored.
        val dictLanguage = languagesDictionaryData.value
            ?.firstOrNull { it?.name.equals(foreignLanguage, true) }

        val dictLanguageLevel = languageLevelsDictionaryData.value
            ?.firstOrNull { it?.name.equals(foreignLanguageLevel, true) }

        if (dictLanguage == null || dictLanguageLevel == null) {
            isLoading().value = false

            if (dictLanguage == null) {
                error.value = ErrorType.WRONG_FOREIGN_LANGUAGE
            }

            if (dictLanguageLevel == null) {
                error.value = ErrorType.WRONG_FOREIGN_LANGUAGE_LEVEL
            }

            return
        }

        language.offerLanguageId = dictLanguage.id
        language.offerLanguageLevelId = dictLanguageLevel.id
        language.name = dictLanguage.name.orEmpty()
        language.level = dictLanguageLevel.name.orEmpty()

        // The handler's result decides success: isAdded only fires on true, while loading is
        // cleared in either case.
        if (editCvLanguagesHandler.insertForeignLanguage(language)) {
            isAdded.value = true
        }

        isLoading().value = false
    }

    private fun initLanguage() {
        // When an entry matches languageId, the screen is given that entry while edits go to a
        // copy, so the setters never change the object held in foreignLanguages.
        foreignLanguages.firstOrNull { it!!.offerLanguageId?.toLong() == languageId }?.let {
            languageData.value = it
            language = it.copy()
        }
    }

    private fun updateForeignLanguages(languages: List<DataLanguage?>?) {
        // A null list is ignored, leaving the previous entries in place.
        if (languages != null) {
            foreignLanguages.apply {
                clear()
                addAll(languages)
            }
        }
    }

    // Hides dictionary languages already present in the CV, except the one being edited
    private fun updateDictionary(dictionary: List<DataDictionaryLanguage?>?) {
        // Example: the CV holds languages with ids 3 and 5 and languageId is 5; filteredLanguages
        // keeps only 3, so dictionary entry 3 is hidden and entry 5 stays selectable.
        val filteredLanguages = foreignLanguages.filter {
            it?.offerLanguageId?.toLong() != languageId
        }
        languagesDictionaryData.value = dictionary?.filter { data ->
            filteredLanguages.none { it?.offerLanguageId == data?.id }
        }
    }
}
