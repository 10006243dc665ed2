/*
 * Declares the contract for the education edit screen's view model: observable state for education
 * types, the edited education, the full CV, save results and filling errors, plus actions to load,
 * pick a type, save, delete, store params and check readiness to publish.
 */
package ru.melrivel.app2.ui.screen.cveducation.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.HashMap
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataCvEducation
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditEducationFragmentViewModel : BaseViewModel {

    /**
     * список образования
     */
    val listData: MutableLiveData<List<DataEducationType>>

    val cvDataEducation: LiveData<DataCvEducation>

    val cvData: LiveData<DataFullCv>

    /**
     * These flags are typed as MutableLiveData, so any holder of the interface can post to them as
     * well as observe them.
     */
    val isUpdate: MutableLiveData<Boolean>

    val isSuccessSaveEducation: MutableLiveData<Boolean>

    val isErrorSaveEducation: MutableLiveData<ApiV3Error>

    /**
     * Exposed read-only as a HashMap of string keys to string values.
     */
    val fillingErrorsData: LiveData<HashMap<String, String>>

    /**
     * Takes an education id, while deleteEducation takes a position.
     */
    fun loadEducation(id: Int)

    /**
     * Сохранение выбранного образования
     */
    fun saveEducation(instituteName: String?, specialityName: String?, year: Int?)

    /**
     * Установка выбранного типа образования
     */
    fun setEducationType(idEducation: Int)

    /**
     * Удаление выбранного образования
     */
    fun deleteEducation(pos: Int)

    /**
     * Сохранить входные параметры.
     */
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)

    fun checkReadyToPublish()
}
