package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.Pair
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Base view model for full form for cv
 */
interface CvFragmentViewModel : BaseViewModel {

    /**
     * Language list
     */
    val languages: LiveData<List<DataLanguage>>?

    /**
     * Current selected Cv
     */
    val cvData: LiveData<DataFullCv>?

    /**
     * Region linked to Cv
     */
    val cvRegion: LiveData<DataDictionaryRegion>?

    /**
     * Link for Current photo avatar
     */
    val linkAvatar: LiveData<String>?
    val linkFile: LiveData<String>?

    /**
     * List of countries
     */
    val countriesDictionaryData: LiveData<List<DataDictionaryCountry>>?

    /**
     * List of regions
     */
    val regionsDictionaryData: LiveData<List<DataDictionaryRegion>>?

    /**
     * List of Working schedule dictionary
     */
    val workingSchedule: LiveData<List<ApiScheduleDictionaryEntry>>?

    /**
     * List of specialization dictionary
     */
    val specializationData: LiveData<List<ApiSpecializationDictionaryEntry>>?

    /**
     * Work experience of user
     */
    val workiExpierenceData: LiveData<Pair<String, String>>?

    /**
     * List of type of education from dictionary
     */
    val listDataEducationType: LiveData<List<DataEducationType>>?


    /**
     * Error messages
     */
    val errCvResponse: LiveData<String>?

    /**
     * Unauthorized message
     */
    val unauthorized: LiveData<Boolean>?

    /**
     * Link on resume
     */
    val linkResume: LiveData<String>

    /**
     * Check publish and response
     */
    val isPublishAndResponse: Boolean

    /**
     * return to vacancy
     */
    val returnToVacancy: LiveData<DataResponseMotivation>

    /**
     * Check whether publish error should be displayed or not for ui coloring
     */
    val isShowPublishErrorPersonal: MutableLiveData<Boolean>

    /**
     * Error flag for the work experience block, used only to recolor that block after a failed
     * publish check.
     */
    val isShowPublishErrorWorkExperience: MutableLiveData<Boolean>

    /**
     * Error flag for the education block, paired with the other publish error flags and set by
     * checkReadyToErrForPublish.
     */
    val isShowPublishErrorWorkEducation: MutableLiveData<Boolean>

    /**
     * Error flag for the wishes block; these flags are mutable so the fragment can clear them, and
     * null means no state has been set yet.
     */
    val isShowPublishErrorWorkWishes: MutableLiveData<Boolean>

    /**
     * additional method for deleting avatar
     */
    fun deleteAvatar()

    /**
     * additional method for deleting file
     */
    fun deleteResume()

    /**
     * Save entered CV data
     */
    fun saveResume()

    /**
     * Publish current cv
     */
    fun publishResume()

    /**
     * UnPublish current cv
     */
    fun unPublishResume()

    /**
     * Select photo from gallery
     */
    fun onTakeGalleryPhotoClick()

    /**
     * Take photo from camera
     */
    fun onTakeCameraPhotoClick()

    /**
     * Getting link on resume
     */
    fun getLinkOnResume()

    /**
     * Click CTA btn
     */
    fun onClickForm()

    /**
     * check if cv not ready for publish
     * set errors for validations
     */
    fun checkReadyToErrForPublish(cvData: DataFullCv)

    /**
     * Reset colors when dropdown menu selected
     */
    fun resetColorModule()
}
