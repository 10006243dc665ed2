/*
 * Backs a screen for adding, editing and deleting one work-experience entry of a CV, holding a
 * local copy of the full CV and the selected entry in LiveData. Two handler LiveData sources feed
 * it: the shared CV from EditCvHandler is mirrored into cvData, and the experience from
 * EditCvExperienceHandler is mirrored into cvDataExperience plus the position and company fields.
 * loadExperience must run before saveExperience or deleteExperience, since those read the selected
 * entry and the CV copy. Saving merges the form values into the CV's experience list and sends the
 * whole CV to the server. It is sent as an edit when the CV already has an id and as a create
 * otherwise, and the result is published as success or error LiveData.
 */
package ru.melrivel.app2.ui.screen.cv_experience.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.models.cv.DataCvExpierence
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.cv.toApiV3CvExperience
import ru.melrivel.app2.components.models.cv.toFullCvRequestExperience
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

/**
 * The handlers hold state that lives beyond this view model, so the observers registered on them
 * in init must be removed again in onCleared.
 */
class CvEditExperienceFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvExperienceHandler: EditCvExperienceHandler
) : CvEditExperienceFragmentViewModel,
    BaseViewModelImpl() {

    override val cvData by lazy { MutableLiveData<DataFullCv>() }
    override val cvDataExperience by lazy { MutableLiveData<DataCvExpierence>() }
    override val isUpdate by lazy { MutableLiveData<Boolean>() }
    override val positionData by lazy { MutableLiveData<String>() }
    override val companyData by lazy { MutableLiveData<String>() }
    override val fillingErrorsData by lazy { MutableLiveData<HashMap<String, String>>() }
    /**
     * Null CV values from the handler are ignored, so cvData keeps the last non-null CV it
     * received.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        it?.let { cv ->
            cvData.value = cv
        }
    }
    /**
     * Uses setValue for the experience but postValue for position and company, so those two fields
     * update on a later main-thread pass rather than immediately.
     */
    private val editExperienceHandlerObserver by lazy {
        Observer<DataCvExpierence> {
            cvDataExperience.value = it
            positionData.postValue(it.position)
            companyData.postValue(it.organizationName)
        }
    }
    override val regionsDictionaryData by lazy { MutableLiveData<List<DataDictionaryRegion>>() }

    override val isSuccessSaveWorkExperience by lazy { MutableLiveData<Boolean>() }
    override val isErrorSaveWorkExperience by lazy { MutableLiveData<ApiV3Error>() }
    /**
     * These hold -1 and false until saveParams runs, which leaves both analytics methods below
     * silent, since they require a positive vacancy id and sending enabled.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics = false

    /**
     * observeForever has no lifecycle owner, so these registrations stay active until onCleared
     * removes them. The region dictionary load starts at construction; the loading flag is cleared
     * on both success and error, and an error leaves regionsDictionaryData unset.
     */
    init {
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        editCvExperienceHandler.experienceData.observeForever(editExperienceHandlerObserver)
        isLoading().value = true
        compositeDisposable += dictionaryUseCase.getRegionList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                },
                onSuccess = {
                    regionsDictionaryData.value = it.map { item -> item.toDataModel() }
                    isLoading().value = false
                }
            )
    }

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
     * pos == -1 creates a blank entry with id -1L, which saveExperience later reads as a new
     * entry; any other pos indexes the handler's CV experience list, and get throws when pos is
     * outside it. The result is posted to the experience handler, whose observer here then fills
     * position and company.
     */
    override fun loadExperience(pos: Int) {
        if (pos == -1) {
            cvDataExperience.value =
                DataCvExpierence(-1L, null, "", null, null, null, null, null, null)
        } else {
            cvDataExperience.value = editCvHandler.cvData.value?.experienceList?.get(pos)
        }
        editCvExperienceHandler.experienceData.postValue(cvDataExperience.value)
    }

    override fun saveExperience(
        cityName: String?,
        companyName: String?,
        positionWork: String?,
        dateStartWork: String?,
        dateFinishWork: String?,
        responsibility: String?
    ) {
        // Both locals are the same objects held by the LiveData, so the assignments below change
        // the stored CV directly; setting cvData.value afterwards notifies observers.
        val cvData = this.cvData.value
        val cvDataExperience = this.cvDataExperience.value

        // Id -1L marks an entry made by loadExperience(-1): its id is set to null before sending,
        // and it is appended to the CV's experience list, which is created when the CV has none.
        if (cvDataExperience?.id == -1L) {
            cvDataExperience.id = null
            cvDataExperience.organizationName = companyName
            cvDataExperience.dateFrom = dateStartWork
            cvDataExperience.dateTo = dateFinishWork
            cvDataExperience.comment = responsibility
            cvDataExperience.regionName = cityName
            cvDataExperience.position = positionWork
            val experienceList = cvData?.experienceList ?: ArrayList()
            experienceList.add(cvDataExperience)
            cvData?.experienceList = experienceList
        } else {
            // Existing entries are matched by id, and each entry with the selected entry's id
            // receives the form values.
            cvData?.experienceList?.forEach { experience ->
                if (cvDataExperience?.id == experience.id) {
                    experience.organizationName = companyName
                    experience.position = positionWork
                    experience.dateFrom = dateStartWork
                    experience.dateTo = dateFinishWork
                    experience.comment = responsibility
                    experience.regionName = cityName
                }
            }
        }
        this.cvData.value = cvData
        saveExperience()
    }

    private fun saveExperience() {

        // The choice rests on the handler's CV id, not the local copy: a non-null id edits the
        // existing CV, otherwise a new one is created. Both branches send the local experience
        // list, or an empty list when it is absent.
        if (editCvHandler.cvData.value?.id != null) {
            val experienceList = cvData.value?.experienceList ?: listOf()
            editCv(experienceList)
        } else {
            val experienceList = cvData.value?.experienceList ?: listOf()
            createCv(experienceList)
        }
    }

    /**
     * Builds the request from the handler's CV with its experience replaced by the given list, so
     * the other CV sections are sent as the handler holds them. Nothing happens when the handler
     * has no CV.
     */
    fun editCv(experienceList: List<DataCvExpierence>) {
        editCvHandler.cvData.value?.let { oldCv ->
            val fullCvRequest = oldCv.toFullCvRequestExperience(
                experience = experienceList.map { experience -> experience.toApiV3CvExperience() }
            )
            compositeDisposable += cvUseCase.editCv(
                id = editCvHandler.cvData.value?.id ?: throw NullPointerException(),
                cv = fullCvRequest
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        getApiV3Error().value = ApiErrorProcessor.extractV3CvError(it)
                    },
                    onSuccess = {
                        isLoading().value = false
                        val error = it.response.error

                        when {
                            // A null error, or an error map whose first value reads "false",
                            // refreshes the handler's CV through updateCvById and raises isUpdate
                            // and isSuccessSaveWorkExperience.
                            error == null -> {
                                editCvHandler.updateCvById()
                                isUpdate.value = true
                                isSuccessSaveWorkExperience.value = true
                            }

                            // An empty error map counts as a failure; this check must stay before
                            // the next branch, because first() throws on an empty map.
                            error.entries.isEmpty() -> {
                                getApiV3Error().value =
                                    ApiErrorProcessor.extractV3CvError(it.response)
                            }

                            // an error map whose first value is "false" counts as success
                            error.entries.first().value.toString() == "false" -> {
                                editCvHandler.updateCvById()
                                isUpdate.value = true
                                isSuccessSaveWorkExperience.value = true
                            }

                            else -> {
                                getApiV3Error().value =
                                    ApiErrorProcessor.extractV3CvError(it.response)
                            }
                        }
                    }
                )
        }
    }

    /**
     * Same request building as editCv, but the create response's meta id is passed to
     * updateCvById, and analytics events are reported on the success path and on each failure
     * path.
     */
    fun createCv(experienceList: List<DataCvExpierence>) {
        editCvHandler.cvData.value?.let { oldCv ->
            val fullCvRequest = oldCv.toFullCvRequestExperience(
                experience = experienceList.map { experience -> experience.toApiV3CvExperience() }
            )
            compositeDisposable += cvUseCase.createCv(
                cv = fullCvRequest
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        val apiError = ApiErrorProcessor.extractV3CvError(it)
                        sendAnalyticsCvCreateError(apiError)
                        getApiV3Error().value = apiError
                    },
                    onSuccess = {
                        isLoading().value = false
                        val error = it.response.error

                        when {
                            error == null -> {
                                // The meta, and so the id, may be null; it is passed to
                                // updateCvById as it is.
                                val resume = it.response.meta
                                editCvHandler.updateCvById(resume?.id)
                                isUpdate.value = true
                                isSuccessSaveWorkExperience.value = true
                                sendAnalyticsCreateCvSuccess()
                            }

                            error.entries.isEmpty() -> {
                                val apiError = ApiErrorProcessor.extractV3CvError(it.response)
                                sendAnalyticsCvCreateError(apiError)
                                getApiV3Error().value = apiError
                            }

                            // an error map whose first value is "false" counts as success
                            error.entries.first().value.toString() == "false" -> {
                                val resume = it.response.meta
                                editCvHandler.updateCvById(resume?.id)
                                isUpdate.value = true
                                isSuccessSaveWorkExperience.value = true
                                sendAnalyticsCreateCvSuccess()
                            }

                            else -> {
                                val apiError = ApiErrorProcessor.extractV3CvError(it.response)
                                sendAnalyticsCvCreateError(apiError)
                                getApiV3Error().value = apiError
                            }
                        }
                    }
                )
        }
    }

    /**
     * A real position marks that entry with _delete = 1 instead of removing it and saves the whole
     * list, so deletion reaches the server through the same edit-or-create path. With pos -1 the
     * entry has never been saved: it is removed from the local list by equality and only isUpdate
     * is raised, with no request.
     */
    override fun deleteExperience(pos: Int) {
        if (pos != -1) {
            cvData.value?.experienceList?.get(pos)?._delete = 1
            saveExperience()
        } else {
            if (this.cvDataExperience.value != null && cvData.value?.experienceList != null) {
                cvData.value?.experienceList?.remove(cvDataExperience.value!!)
            }
            isUpdate.value = true
        }
    }

    /**
     * Runs only for a CV whose id is neither null nor -1. It reloads the CV and passes a non-empty
     * fillErrors map from the response meta to checkToModule; a request error only clears the
     * loading flag.
     */
    override fun checkReadyToPublish() {
        if (cvData.value?.id != null && cvData.value?.id != -1L) {
            isLoading().value = true
            compositeDisposable += cvUseCase.getCv(
                id = cvData.value?.id?.toInt() ?: throw NullPointerException()

            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        isLoading().value = false
                    },
                    onSuccess = {
                        isLoading().value = false
                        val response = it.response

                        if (response.meta?.fillErrors != null) {
                            if (response.meta?.fillErrors?.keys?.size != 0) {
                                response.meta?.fillErrors?.let { checkToModule(it) }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Keeps only the six personal-data keys and stores their values as strings; for example
     * {"email": x, "city": y} yields just the email entry. The resulting map is published even
     * when it is empty.
     */
    private fun checkToModule(fieldErrorKeys: HashMap<String, Any>) {
        val hashMapErrors = hashMapOf<String, String>()
        fieldErrorKeys.forEach {
            if ("name" == it.key) {
                hashMapErrors[it.key] = it.value.toString()
            }
            if ("secondName" == it.key) {
                hashMapErrors[it.key] = it.value.toString()
            }
            if ("surname" == it.key) {
                hashMapErrors[it.key] = it.value.toString()
            }
            if ("phone" == it.key) {
                hashMapErrors[it.key] = it.value.toString()
            }
            if ("email" == it.key) {
                hashMapErrors[it.key] = it.value.toString()
            }
            if ("birthDate" == it.key) {
                hashMapErrors[it.key] = it.value.toString()
            }
        }
        fillingErrorsData.value = hashMapErrors
    }

    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = this.vacancyId
        // The resume id comes from the local CV copy and falls back to -1L, which fails the > 0
        // check below and so suppresses the event. A null error is replaced by one built from two
        // empty strings.
        val createdResumeId = this.cvData.value?.id ?: -1L
        val error = apiV3Error ?: ApiV3Error("", "")

        if (isSendAnalytics && vacancyId > 0 && createdResumeId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(
                abTestAnalyticsManager,
                error,
                vacancyId,
                createdResumeId.toInt()
            )
        }
    }

    /**
     * Uses the same conditions as the error event and also reads the id from the local cvData
     * copy, not from the create response.
     */
    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = this.vacancyId
        val createdResumeId = this.cvData.value?.id ?: -1L

        if (isSendAnalytics && vacancyId > 0 && createdResumeId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(
                abTestAnalyticsManager,
                vacancyId,
                createdResumeId.toInt()
            )
        }
    }
}
