/*
 * Declares the contract between the experience-editing screen and its view model. The screen calls
 * the save, delete, load and check methods, and it observes read-only LiveData for the CV, the
 * selected experience entry, filling errors and regions. Three MutableLiveData values report the
 * save result and the update state.
 */
package ru.melrivel.app2.ui.screen.cvexperience.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataCvExperience
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditExperienceFragmentViewModel : BaseViewModel {
    val fillingErrorsData: LiveData<HashMap<String, String>>
    val regionsDictionaryData: LiveData<List<DataDictionaryRegion>>
    val cvData: LiveData<DataFullCv>
    val cvDataExperience : LiveData<DataCvExperience>
    val positionData : LiveData<String>
    val companyData : LiveData<String>

    /**
     * These three are exposed as mutable, so the screen can write to them as well as observe them.
     */
    val isSuccessSaveWorkExperience: MutableLiveData<Boolean>
    val isErrorSaveWorkExperience: MutableLiveData<ApiV3Error>
    val isUpdate: MutableLiveData<Boolean>

    fun saveExperience(
        cityName: String,
        companyName: String,
        position: String,
        dateStartWork: String,
        dateFinishWork: String,
        responsibility: String
    )

    fun saveParams( vacancyId: Int, isSendAnalytics: Boolean)
    fun deleteExperience(pos : Int)
    fun loadExperience(pos : Int)
    fun checkReadyToPublish()
}
