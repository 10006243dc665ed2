/*
 * Declares the contract between the education-editing screen and its view model. The screen
 * observes the LiveData streams for education types, the CV, the edited entry, save results and
 * field errors. It calls the methods to load, edit, save and delete entries and to check readiness
 * to publish.
 */
package ru.melrivel.app2.ui.screen.cv_education.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.HashMap
import ru.melrivel.app2.components.models.cv.DataCvEducation
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditEducationFragmentViewModel : BaseViewModel {

    val listData: MutableLiveData<List<DataEducationType>>
    val isErrorSaveEducation: MutableLiveData<ApiV3Error>
    val isSuccessSaveEducation: MutableLiveData<Boolean>
    val isUpdate: MutableLiveData<Boolean>
    val cvData: LiveData<DataFullCv>
    val cvDataEducation: LiveData<DataCvEducation>
    val fillingErrorsData: LiveData<HashMap<String, String>>

    fun loadEducation(id: Int)
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)
    /**
     * The year is nullable, so a save may be requested without one.
     */
    fun saveEducation(instituteName: String, specialityName: String, year: Int?)
    fun checkReadyToPublish()
    fun deleteEducation(pos: Int)
    fun setEducationType(idEducation: Int)
}
