/*
 * Declares the state and operations the experience-editing screen depends on: LiveData streams for
 * the experience, the full CV, filling errors, company, position and regions, plus calls to load,
 * delete and save an entry.
 */
package ru.melrivel.app2.ui.screen.cv_experience.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.cv.DataCvExpierence
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditExperienceFragmentViewModel : BaseViewModel {

    val cvDataExperience: LiveData<DataCvExpierence>
    /**
     * These three are MutableLiveData, so callers can post to them as well as observe them.
     */
    val isUpdate: MutableLiveData<Boolean>
    val isErrorSaveWorkExperience: MutableLiveData<ApiV3Error>
    val isSuccessSaveWorkExperience: MutableLiveData<Boolean>

    val cvData: LiveData<DataFullCv>
    val fillingErrorsData: LiveData<HashMap<String, String>>
    val companyData: LiveData<String>
    val positionData: LiveData<String>
    val regionsDictionaryData: LiveData<MutableList<DataDictionaryRegion>>

    fun loadExperience(pos: Int)
    fun deleteExperience(pos: Int)
    /**
     * Every field arrives as a raw String, including both dates, so parsing and validation are
     * left to the implementation.
     */
    fun saveExperience(
        cityName: String,
        companyName: String,
        position: String,
        dateStartWork: String,
        dateFinishWork: String,
        responsibility: String
    )

    fun checkReadyToPublish()

    /**
     * Takes the same two values that CvEditExperienceFragmentArgs carries as vacancyId and
     * isSendAbAnalytics.
     */
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)
}
