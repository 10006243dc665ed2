/*
 * Declares the observable state and the two actions of the screen that shows CV info when
 * responding to a vacancy. Both getCv and respondWithCv return Unit, so whatever they produce can
 * only reach the screen through the LiveData fields declared here.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataDictionaryCountries
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface InfoCvFragmentViewModel : BaseViewModel {
    val unauthorized: LiveData<Boolean>
    val errCvResponse: LiveData<String>
    /**
     * Unlike the other fields this one is exposed as MutableLiveData, so holders of the interface
     * can set it as well as observe it.
     */
    val isSuccess: MutableLiveData<Boolean>
    val cvData: LiveData<DataFullCv>
    val cvRegion: LiveData<DataDictionaryRegion>
    val regionsDictionaryData: LiveData<List<DataDictionaryRegion>>
    val listDataEducationType: LiveData<List<DataEducationType>>
    val languages: LiveData<List<DataLanguage>>
    val countriesDictionaryData: LiveData<List<DataDictionaryCountries>>
    val workiExpierenceData: LiveData<Pair<String, String?>>
    val specializationData: LiveData<List<ApiSpecializationDictionaryEntry>>
    val workingSchedule: LiveData<List<ApiScheduleDictionaryEntry>>

    fun getCv(cvId: Int)
    /**
     * The vacancy id is passed again here, although the module also gives one to the
     * implementation's constructor.
     */
    fun respondWithCv(vacancyId: Int, cvId: Int, message: String)
}
