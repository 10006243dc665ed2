/*
 * Declares what the languages edit screen observes and calls: read-only LiveData streams for
 * errors, native and foreign languages, the language dictionary and the save result, plus commands
 * that check, update, save or delete.
 */
package ru.melrivel.app2.ui.screen.cv_languages.fragment

import androidx.lifecycle.LiveData

import ru.melrivel.app2.components.models.DataDictionaryLanguage
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditLanguagesFragmentViewModel : BaseViewModel {
    val error: LiveData<ErrorType>
    val nativeLanguage: LiveData<DataLanguage>
    val languagesDictionary: LiveData<List<DataDictionaryLanguage>>
    val isSaved: LiveData<Boolean>
    val foreignLanguages: LiveData<List<DataLanguage>>

    fun checkNativeLanguage(nativeLanguage: String)
    fun updateNativeLanguage(language: DataDictionaryLanguage)
    fun saveLanguages(nativeLanguage: String)
    fun deleteForeignLanguage(id: Int)
}
