/*
 * Backs the CV education editing screen. It mirrors the shared CV from EditCvHandler into cvData,
 * loads the education-type dictionary into listData, and lets the user edit, add or delete
 * education entries before sending the whole education list to the server. Call loadEducation
 * before setEducationType or saveEducation, because both read cvDataEducation. saveParams must run
 * first for analytics to be sent. Each save becomes an edit when the handler's CV has an id and a
 * create otherwise, and results are reported through isLoading, isSuccessSaveEducation, isUpdate
 * and apiV3Error.
 */
package ru.melrivel.app2.ui.screen.cveducation.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataCvEducation
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.mapper.cv.toApiCvEducation
import ru.melrivel.app2.shared.mapper.cv.toDataModel
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestEducation
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditEducationFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), CvEditEducationFragmentViewModel {

    /**
     * Gates both analytics senders; it is set only through saveParams.
     */
    private var isSendAnalytics: Boolean = false

    override val listData by lazy { MutableLiveData<List<DataEducationType>>() }
    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    /**
     * The single entry being edited; loadEducation fills it, and setEducationType and
     * saveEducation read and mutate it.
     */
    override val cvDataEducation by lazy { MutableLiveData<DataCvEducation>() }
    override val fillingErrorsData by lazy { MutableLiveData<HashMap<String, String>>() }
    override val isUpdate by lazy { MutableLiveData<Boolean>() }

    /**
     * Null emissions are ignored, so cvData keeps the last non-null CV from the handler instead of
     * being cleared.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> { cv -> if (cv != null) { cvData.value = cv } }

    override val isSuccessSaveEducation by lazy { MutableLiveData<Boolean>() }
    override val isErrorSaveEducation by lazy { MutableLiveData<ApiV3Error>() }

    /**
     * Stays -1 until saveParams runs; any value of 0 or less suppresses analytics.
     */
    private var vacancyId = -1
    /**
     * Holds the id from a successful create response, so success analytics has a CV id even when
     * cvData has none yet.
     */
    private var createdCvId: Long? = null

    init {
        // observeForever is bound to no lifecycle, which is why onCleared must remove this
        // observer.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)

        // Both dictionary callbacks clear this flag, so the screen never stays in loading after
        // the request ends.
        isLoading().value = true

        // This subscription is added to compositeDisposable, so it is disposed in
        // onCleared.
        compositeDisposable += dictionaryUseCase.getEducationTypesDictionary()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading().value = false
                    listData.value = it.map { entry -> entry.toDataModel() }
                },
                onError = {
                    isLoading().value = false
                    ApiErrorProcessor.extractV3CvError(it)?.let { error -> apiV3Error.value = error }
                }
            )
    }

    override fun onCleared() {
        super.onCleared()

        // Without this the handler's LiveData would keep calling the observer and holding this
        // view model after it is cleared.
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)

    }

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    /**
     * id is a position in the handler's educationList, not an entry id. Passing -1 creates a blank
     * entry whose id of -1 later sends saveEducation down the append branch. With no CV or no
     * list, the value becomes null.
     */
    override fun loadEducation(id: Int) {
        if (id == -1) {
            cvDataEducation.value = DataCvEducation(-1, -1, "", "", null)
        } else {
            cvDataEducation.value = editCvHandler.cvData.value?.educationList?.get(id)
        }
    }

    /**
     * Mutates the current entry in place without reassigning the LiveData value, so observers are
     * not notified; nothing happens when no entry is loaded.
     */
    override fun setEducationType(idEducation: Int) {
        cvDataEducation.value?.levelId = idEducation
    }

    /**
     * Loading is switched on here and switched off by the network callbacks, or by createCv when
     * the handler holds no CV.
     */
    override fun saveEducation(instituteName: String?, specialityName: String?, year: Int?) {
        isLoading().value = true

        // Entries are matched by id rather than position, so every entry carrying that id is
        // updated. A null current entry also lands here, because null differs from -1L.
        if (cvDataEducation.value?.id != -1L) {
            if (cvData.value != null) {
                if (cvData.value!!.educationList != null) {
                    for (i in 0 until cvData.value!!.educationList!!.size) {
                        if (cvData.value!!.educationList!![i].id == cvDataEducation.value?.id) {
                            cvData.value!!.educationList!![i].instituteName = instituteName
                            cvData.value!!.educationList!![i].specialityName = specialityName
                            cvData.value!!.educationList!![i].yearTo = year
                        }
                    }
                }
            }
        } else {
            if (cvDataEducation.value != null) {
                var work = cvDataEducation.value
                // Replacing -1 with null means a second save of this same object takes the update
                // branch and matches the appended entry instead of appending it again.
                work!!.id = null
                work.instituteName = instituteName
                work.specialityName = specialityName
                work.yearTo = year

                if (cvData.value != null) {
                    // The list is copied, or created when it is null, then extended and assigned
                    // back, rather than added to in place.
                    var list: MutableList<DataCvEducation>? = cvData.value!!.educationList?.toMutableList()
                    if (list == null) {
                        list = mutableListOf()
                    }

                    if (cvData.value != null) {
                        list.add(work)
                        cvData.value!!.educationList = list
                    }
                }
            }
        }

        // The full list is sent even when nothing matched. An empty list is sent when cvData is
        // null.
        saveEducation()
    }

    /**
     * pos is a list index. The entry is flagged with _delete = 1 rather than removed, so it
     * travels to the server inside the full list.
     */
    override fun deleteEducation(pos: Int) {
        cvData.value?.educationList?.get(pos)?._delete = 1

        saveEducation()
    }

    /**
     * Routes by the handler's CV id. For example, id 15 goes to editCv, while a null id or a
     * missing CV goes to createCv.
     */
    private fun saveEducation() {
        if (editCvHandler.cvData.value?.id != null) {
            editCv(cvData.value?.educationList ?: listOf())
        } else {
            createCv(cvData.value?.educationList ?: listOf())
        }
    }

    fun editCv(educationList: List<DataCvEducation>) {
        if (editCvHandler.cvData.value != null) {
            // The request is built from the handler's CV with its education section replaced by
            // the given entries, mapped to API models.
            val request = editCvHandler.cvData.value?.toFullCvRequestEducation(educationList.map { it.toApiCvEducation() }.toMutableList())!!

            compositeDisposable += cvUseCase.editCv(editCvHandler.cvData.value?.id!!, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        isLoading().value = false
                        // No error map, or one whose first value is "false", means success
                        if (it.response?.error == null || it.response?.error?.values?.firstOrNull().toString() == "false") {
                            editCvHandler.updateCvById()
                            isUpdate.value = true
                            isSuccessSaveEducation.value = true
                        } else {
                            // Here the failure is read from the response body's error map rather
                            // than from a thrown exception.
                            apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response!!)
                        }
                    },
                    onError = {
                        isLoading().value = false
                        val error = ApiErrorProcessor.extractV3CvError(it)
                        apiV3Error.value = error
                    }
                )
        }
    }

    /**
     * Also reached when the handler holds no CV at all; then nothing is posted and the else branch
     * clears loading.
     */
    fun createCv(educationList: List<DataCvEducation>) {
        if (editCvHandler.cvData.value != null) {
            val request = editCvHandler.cvData.value?.toFullCvRequestEducation(educationList.map { it.toApiCvEducation() }.toMutableList())!!

            compositeDisposable += cvUseCase.createCv(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        isLoading().value = false
                        // No error map, or one whose first value is "false", means success
                        if (it.response?.error == null || it.response?.error?.values?.firstOrNull().toString() == "false") {
                            // The meta id, if present, is kept for analytics and handed to the
                            // handler so it can refresh under the new CV.
                            createdCvId = it.response?.meta?.id?.toLong()
                            editCvHandler.updateCvById(it.response?.meta?.id)
                            isUpdate.value = true
                            isSuccessSaveEducation.value = true
                            // Runs after isUpdate and isSuccessSaveEducation are set; while cvData
                            // does not yet hold the new id, the id from the response meta is used.
                            sendAnalyticsCreateCvSuccess()
                        } else {
                            val apiError = ApiErrorProcessor.extractV3CvError(it.response!!)
                            // Error analytics goes out before apiV3Error is posted.
                            sendAnalyticsCvCreateError(apiError)
                            apiV3Error.value = apiError
                        }
                    },
                    onError = {
                        isLoading().value = false

                        val error = ApiErrorProcessor.extractV3CvError(it)
                        sendAnalyticsCvCreateError(error)
                        apiV3Error.value = error
                    }
                )
        } else {
            // Without this, loading would stay on forever, because no request was made.
            isLoading().value = false
        }
    }

    override fun checkReadyToPublish() {
        // Runs only for a CV whose id is neither null nor -1; the id is narrowed to Int for the
        // request.
        if (cvData.value?.id != null && (cvData.value?.id != -1L)) {
            isLoading().value = true

            compositeDisposable += cvUseCase.getCv(cvData.value?.id?.toInt()!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        isLoading().value = false
                        if (it.response?.meta?.fillErrors != null && it.response?.meta!!.fillErrors.keys.size != 0) {
                            checkToModule(it.response?.meta!!.fillErrors)
                        }
                    },
                    onError = {
                        it.printStackTrace()
                        isLoading().value = false
                    }
                )
        }
    }

    /**
     * Keeps only the six personal-data keys and stringifies their values. For example,
     * {email=required, educationList=x} becomes {email=required}. The map is posted even when it
     * ends up empty.
     */
    private fun checkToModule(fieldErrorKeys: HashMap<String, Any?>) {
        val errors = hashMapOf<String, String>()

        for ((k, v) in fieldErrorKeys) {
            when (k) {
                "name" -> { errors[k] = v.toString() }
                "secondName" -> { errors[k] = v.toString() }
                "surname" -> { errors[k] = v.toString() }
                "phone" -> { errors[k] = v.toString() }
                "email" -> { errors[k] = v.toString() }
                "birthDate" -> { errors[k] = v.toString() }
            }
        }

        fillingErrorsData.value = errors
    }

    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacId = vacancyId
        // The id falls back to -1, so the check below sends nothing when cvData has no id. A null
        // error is replaced before the call.
        val cvId = cvData.value?.id ?: -1

        val apiError = apiV3Error ?: ApiV3Error("", "")

        if (isSendAnalytics && vacId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(analyticWrapper, apiError, vacId, cvId.toInt())
        }
    }
    private fun sendAnalyticsCreateCvSuccess() {
        val vacId = vacancyId
        // Prefers cvData's id, then createdCvId, then -1. For example, with a null cvData id,
        // createdCvId 42, vacancyId 7 and the flag on, the event is sent with 7 and 42.
        val cvId = cvData.value?.id ?: createdCvId ?: -1

        if (isSendAnalytics && vacId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(analyticWrapper, vacId, cvId.toInt())
        }
    }

}
