/*
 * Declares the contract the languages edit screen uses: read-only LiveData for the native
 * language, foreign languages, dictionary, saved flag and error, and four calls that change that
 * state.
 */
package ru.melrivel.app2.ui.screen.cvlanguages.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditLanguagesFragmentViewModel : BaseViewModel {
    val nativeLanguage: LiveData<DataLanguage?>
    val foreignLanguages: LiveData<List<DataLanguage>?>
    val isSaved: LiveData<Boolean>
    val languagesDictionary: LiveData<List<DataDictionaryLanguage>?>
    val error: LiveData<ErrorType?>

    fun checkNativeLanguage(nativeLanguage: String)
    fun updateNativeLanguage(language: DataDictionaryLanguage)
    /**
     * Foreign languages are removed by an Int id here, while navigation to the editor passes the
     * id as a String.
     */
    fun deleteForeignLanguage(id: Int)
    fun saveLanguages(nativeLanguage: String)
}
