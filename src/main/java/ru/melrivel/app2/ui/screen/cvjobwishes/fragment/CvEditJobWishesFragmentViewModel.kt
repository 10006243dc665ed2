/*
 * Sets the contract between the job-wishes editing screen and its view model. The screen observes
 * LiveData streams for the CV, dictionaries, current selections, filling errors and save outcome.
 * It calls the methods below with user input. Every method returns Unit, so results reach the
 * screen only through the streams it observes.
 */
package ru.melrivel.app2.ui.screen.cvjobwishes.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.HashMap

import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.dictionary.DataSalaryDictionary
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditJobWishesFragmentViewModel : BaseViewModel {
    val positionData: LiveData<String>
    val workExpierenceData: LiveData<Pair<String, String>>
    val regionsData: LiveData<List<DataDictionaryRegion>>
    val regionsDictionaryData: LiveData<List<DataDictionaryRegion>>
    val workingScheduleDictionaryData: LiveData<List<ApiScheduleDictionaryEntry>>
    val workingSchedule: LiveData<List<ApiScheduleDictionaryEntry>>
    val specializationData: LiveData<List<ApiSpecializationDictionaryEntry>>
    val isSuccessSaveJobWishes: LiveData<Boolean>
    val isErrorSaveJobWishes: LiveData<ApiV3Error>
    val fillingErrorsData: LiveData<HashMap<String, String>>
    /**
     * Unlike the other streams, this one and searchProfessions are typed as MutableLiveData, so
     * any holder of the interface can also set their values.
     */
    val salaryLimits: MutableLiveData<List<DataSalaryDictionary>>
    val savedData: LiveData<Unit>
    val cvData: LiveData<DataFullCv>
    val workExperienceDictionaryData: LiveData<Map<String, String>>
    val searchProfessions: MutableLiveData<List<String>>

    fun onWorkingScheduleChanged(dictionaries: List<ApiScheduleDictionaryEntry>)
    fun onExperienceChanged(workExperience: Pair<String, String>)
    fun onRegionAdded(region: DataDictionaryRegion)
    fun onRegionRemoved(region: DataDictionaryRegion)
    /**
     * Position and salary are nullable, so callers can submit those fields empty. The covering
     * letter must always be a non-null String.
     */
    fun save(
        position: String?,
        salary: Int?,
        isReadyToBusinessTrip: Boolean,
        coveringLetter: String
    )
    /**
     * Takes a vacancy id and an analytics flag, the same types that CvEditJobWishesFragmentArgs
     * carries.
     */
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)
    fun resetErrors()
    fun currentPosition(currentPosition: String)
    fun checkReadyToPublish()
    fun getSalaryLimits_2()
}
