/*
 * Declares what the foreign-language edit screen observes and calls: dictionary lists of languages
 * and levels, the language being edited, and one-shot added and error signals, with the setters
 * recording picked entries.
 */
package ru.melrivel.app2.ui.screen.cvforeignlanguage.fragment

import androidx.lifecycle.LiveData

import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguageLevel
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditForeignLanguageFragmentViewModel : BaseViewModel {

    val languagesDictionaryData: LiveData<List<DataDictionaryLanguage?>>
    val languageLevelsDictionaryData: LiveData<List<DataDictionaryLanguageLevel?>>
    val languageData: LiveData<DataLanguage>

    fun setLanguage(language: DataDictionaryLanguage)
    fun setLanguageLevel(level: DataDictionaryLanguageLevel)
    /**
     * Takes the typed language and level names; an empty or unmatched name yields an error on
     * error instead of an insert, and success is reported through isAdded.
     */
    fun insertLanguage(foreignLanguage: String, foreignLanguageLevel: String)

    val isAdded: LiveData<Boolean>
    val error: LiveData<ErrorType>
}
