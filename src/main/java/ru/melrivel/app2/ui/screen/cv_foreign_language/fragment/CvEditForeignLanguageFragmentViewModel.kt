/*
 * Declares what the foreign-language edit screen's view model exposes: LiveData for the edited
 * entry, both dictionaries, errors and an added flag, plus setters for the chosen language and
 * level and an insert call.
 */
package ru.melrivel.app2.ui.screen.cv_foreign_language.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.DataDictionaryLanguage
import ru.melrivel.app2.components.models.DataDictionaryLanguageLevel
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditForeignLanguageFragmentViewModel : BaseViewModel {
    val languageData: LiveData<DataLanguage>
    /**
     * These dictionary lists are nullable, so observers must handle a null value as well as an
     * empty list.
     */
    val languagesDictionaryData: LiveData<List<DataDictionaryLanguage>?>
    val languageLevelsDictionaryData: LiveData<List<DataDictionaryLanguageLevel>?>
    val error: LiveData<ErrorType>
    val isAdded: LiveData<Boolean>

    fun setLanguage(language: DataDictionaryLanguage)
    fun setLanguageLevel(level: DataDictionaryLanguageLevel)
    fun insertLanguage(foreignLanguage: String, foreignLanguageLevel: String)
}
