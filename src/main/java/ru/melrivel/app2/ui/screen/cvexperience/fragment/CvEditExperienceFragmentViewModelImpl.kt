/*
 * Backs a screen that edits one work-experience entry of a CV and saves the whole CV to the
 * server. Two handlers feed it: the shared CV and the current experience come in through forever
 * observers, which init registers and onCleared removes, and init also loads the region
 * dictionary. loadExperience picks or creates the entry. saveExperience writes the form fields
 * into it, merges it into the CV's experience list and then calls editCv when the CV has an id, or
 * createCv when it does not. Outcomes are published through LiveData, failures through apiV3Error,
 * and analytics are sent only after saveParams has enabled them.
 */
package ru.melrivel.app2.ui.screen.cvexperience.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3FullCv
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataCvExperience
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandler
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestExperience
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditExperienceFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvExperienceHandler: EditCvExperienceHandler
) : BaseViewModelImpl(), CvEditExperienceFragmentViewModel {

    /**
     * Set only by saveParams; while false, neither analytics method sends anything.
     */
    private var isSendAnalytics = false

    /**
     * Stays -1 until saveParams runs, and the analytics methods require a value above 0.
     */
    private var vacancyId: Int = -1

    override val cvData: MutableLiveData<DataFullCv> by lazy {
        MutableLiveData<DataFullCv>()
    }

    override val cvDataExperience: MutableLiveData<DataCvExperience> by lazy {
        MutableLiveData<DataCvExperience>()
    }
    override val isUpdate: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    override val positionData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    override val companyData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    override val fillingErrorsData: MutableLiveData<HashMap<String, String>> by lazy {
        MutableLiveData<HashMap<String, String>>()
    }

    /**
     * A null CV from the handler is ignored, so cvData keeps its last non-null value.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> { cv ->
        cv?.let {
            cvData.value = cv
        }
    }

    /**
     * postValue delivers position and company on a later main-loop pass, so they arrive after
     * cvDataExperience has been set synchronously.
     */
    private val editExperienceHandlerObserver: Observer<DataCvExperience> by lazy {
        Observer<DataCvExperience> {
            cvDataExperience.value = it
            positionData.postValue(it.position)
            companyData.postValue(it.organizationName)
        }
    }

    override val regionsDictionaryData: MutableLiveData<List<DataDictionaryRegion>> by lazy {
        MutableLiveData<List<DataDictionaryRegion>>()
    }

    override val isSuccessSaveWorkExperience: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    override val isErrorSaveWorkExperience: MutableLiveData<ApiV3Error> by lazy {
        MutableLiveData<ApiV3Error>()
    }

    init {
        // observeForever is not tied to a lifecycle, so the handlers hold these observers until
        // onCleared removes them.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        editCvExperienceHandler.experienceData.observeForever(editExperienceHandlerObserver)

        // The loading flag is cleared on both success and error, so a failed region request never
        // leaves the screen loading.
        isLoading().value = true

        compositeDisposable += dictionaryUseCase.regionList.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    regionsDictionaryData.value = response.map { it.toDataModel() }
                    isLoading().value = false
                },
                onError = {
                    isLoading().value = false
                }
            )
    }

    /**
     * Must be called before a CV is created if analytics are to be sent.
     */
    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        editCvExperienceHandler.experienceData.removeObserver(editExperienceHandlerObserver)
    }

    /**
     * Passing -1 starts a new blank entry. Any other value indexes the handler's experience list,
     * which throws when the position is out of range and yields null when the CV or its list is
     * missing.
     */
    override fun loadExperience(pos: Int) {
        if (pos == -1) {
            // id -1 marks an experience that is not saved yet
            cvDataExperience.value = DataCvExperience(-1L, null, "", null, null, null, null, null, null)
        } else {
            cvDataExperience.value = editCvHandler.cvData.value?.experienceList?.get(pos)
        }
        // The entry is posted back to the handler, and editExperienceHandlerObserver later sets
        // cvDataExperience again and fills positionData and companyData.
        editCvExperienceHandler.experienceData.postValue(cvDataExperience.value)
    }

    /**
     * Works on the object held in cvData, which is the CV the handler last emitted, so editCv and
     * createCv see these changes when they read editCvHandler.cvData.
     */
    override fun saveExperience(
        cityName: String,
        companyName: String,
        positionWork: String,
        dateStartWork: String,
        dateFinishWork: String,
        responsibility: String
    ) {
        val cvData = cvData.value
        val experience = cvDataExperience.value
        // An id of -1 comes from loadExperience(-1). The id is cleared to null before the entry is
        // appended, so a later save of the same object takes the update branch.
        if (experience?.id == -1L) {
            experience.id = null
            experience.organizationName = companyName
            experience.dateFrom = dateStartWork
            experience.dateTo = dateFinishWork
            experience.comment = responsibility
            experience.regionName = cityName
            experience.position = positionWork

            // The list is copied into a mutable one, or started empty when the CV has none, before
            // the new entry is added.
            val experienceList = cvData?.experienceList?.toMutableList() ?: mutableListOf()
            experienceList.add(experience)

            cvData?.experienceList = experienceList
        } else {
            // Matches the entry by id and updates it in place. The list reference does not change.
            cvData?.experienceList?.forEach {
                if (experience?.id == it.id) {
                    it.organizationName = companyName
                    it.position = positionWork
                    it.dateFrom = dateStartWork
                    it.dateTo = dateFinishWork
                    it.comment = responsibility
                    it.regionName = cityName
                }
            }
        }
        // The qualified this is needed because the local val cvData hides the property.
        this@CvEditExperienceFragmentViewModelImpl.cvData.value = cvData
        saveExperience()
    }

    private fun saveExperience() {
        // A CV that already has an id is edited; one without an id is created.
        if (editCvHandler.cvData.value?.id != null) {
            editCv()
        } else {
            createCv()
        }
    }

    /**
     * Does nothing when the handler holds no CV. The loading flag is only cleared here, never set.
     */
    fun editCv() {
        if (editCvHandler.cvData.value != null) {
            val fullCvRequestExperience = editCvHandler.cvData.value!!.toFullCvRequestExperience()
            compositeDisposable += cvUseCase
                .editCv(
                    editCvHandler.cvData.value?.id!!,
                    fullCvRequestExperience
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        isLoading().value = false
                        if (response.response?.error != null && (response.response?.error?.isEmpty() == true || response.response?.error?.entries?.first()?.value.toString() != "false")) {
                            apiV3Error.value = ApiErrorProcessor.extractV3CvError(response.response)
                        } else {
                            // On success the handler is asked to refresh the CV, and isUpdate and
                            // isSuccessSaveWorkExperience are raised.
                            editCvHandler.updateCvById()
                            isUpdate.value = true
                            isSuccessSaveWorkExperience.value = true
                        }
                    },
                    onError = {
                        isLoading().value = false
                        apiV3Error.value = ApiErrorProcessor.extractV3CvError(it)
                    }
                )
        }
    }

    /**
     * Mirrors editCv but posts a new CV, and reports each outcome to analytics.
     */
    fun createCv() {
        if (editCvHandler.cvData.value != null) {
            val fullCvRequestExperience = editCvHandler.cvData.value!!.toFullCvRequestExperience()
            compositeDisposable += cvUseCase
                .createCv(
                    fullCvRequestExperience
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        isLoading().value = false
                        if (response.response?.error != null && (response.response?.error?.isEmpty() == true || response.response?.error?.entries?.first()?.value.toString() != "false")) {
                            val error = ApiErrorProcessor.extractV3CvError(response.response)
                            // Analytics receive the error before it is published to apiV3Error.
                            sendAnalyticsCvCreateError(error)
                            apiV3Error.value = error
                        } else {
                            // The id the server returns in meta is passed on so the handler can
                            // refresh the newly created CV.
                            editCvHandler.updateCvById(response.response?.meta?.id)
                            isUpdate.value = true
                            isSuccessSaveWorkExperience.value = true
                            sendAnalyticsCreateCvSuccess()
                        }
                    },
                    onError = {
                        isLoading().value = false
                        val error = ApiErrorProcessor.extractV3CvError(it)
                        sendAnalyticsCvCreateError(error)
                        apiV3Error.value = error
                    }
                )
        }
    }

    /**
     * A saved entry (pos not -1) stays in the list with _delete set to 1, and the whole CV is sent
     * again. An unsaved entry is removed locally by equality, and no request is made.
     */
    override fun deleteExperience(pos: Int) {
        if (pos != -1) {
            val experience = cvData.value?.experienceList?.get(pos)
            experience?._delete = 1
            saveExperience()
        } else {
            if (cvDataExperience.value != null) {
                // minus drops only the first element equal to the current entry.
                cvData.value?.experienceList = cvData.value?.experienceList?.minus(cvDataExperience.value!!)
            }
            isUpdate.value = true
        }
    }

    override fun checkReadyToPublish() {
        // Runs only for a CV the server knows, meaning its id is neither null nor -1.
        if (cvData.value?.id != null && cvData.value?.id != -1L) {
            val id = cvData.value?.id?.toInt()
            isLoading().value = true
            compositeDisposable += cvUseCase.getCv(
                id!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { result: ApiV3BaseResponse<ApiV3FullCv> ->
                        isLoading().value = false
                        val meta = result.response?.meta
                        if (meta != null && meta.fillErrors.keys.size != 0) {
                            checkToModule(meta.fillErrors)
                        }
                    },
                    onError = { error: Throwable ->
                        error.printStackTrace()
                        isLoading().value = false
                    }
                )
        }
    }

    /**
     * Keeps only the six personal-data keys and turns their values into strings. For example,
     * {name: "required", experience: …} becomes {name: "required"}. The published map can be empty
     * when no key matches.
     */
    private fun checkToModule(fieldErrorKeys: HashMap<String, Any?>) {
        val hashMap = HashMap<String, String>()
        for (key in fieldErrorKeys.entries) {
            if (key.key == "name") {
                hashMap[key.key] = key.value.toString()
            } else if (key.key == "secondName") {
                hashMap[key.key] = key.value.toString()
            } else if (key.key == "surname") {
                hashMap[key.key] = key.value.toString()
            } else if (key.key == "phone") {
                hashMap[key.key] = key.value.toString()
            } else if (key.key == "email") {
                hashMap[key.key] = key.value.toString()
            } else if (key.key == "birthDate") {
                hashMap[key.key] = key.value.toString()
            }
        }
        fillingErrorsData.value = hashMap
    }

    /**
     * Uses the id of the CV currently in cvData, or -1 when it has none, which blocks sending. A
     * null error is replaced by one built from empty strings, so the call always receives an error
     * object.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = vacancyId
        val cvId: Long = cvData.value?.id ?: -1
        val error = apiV3Error ?: ApiV3Error("", "")
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(analyticWrapper, error, vacancyId, cvId.toInt())
        }
    }

    /**
     * Sent only when analytics are enabled and both the vacancy id and the CV id are positive.
     */
    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = vacancyId
        val cvId: Long = cvData.value?.id ?: -1
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(analyticWrapper, vacancyId, cvId.toInt())
        }
    }
}
