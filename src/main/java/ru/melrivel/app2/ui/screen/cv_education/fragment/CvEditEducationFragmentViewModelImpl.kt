/*
 * A view model for editing one education entry of a CV. It mirrors the shared CV from
 * EditCvHandler into cvData and loads the education-type dictionary into listData when it is
 * built. It lets the screen edit, add or mark-delete an entry, then sends the whole education list
 * to the server. Saving edits the CV when the handler's CV has an id and creates one otherwise; on
 * success it asks the handler to reload and sets isUpdate and isSuccessSaveEducation.
 * loadEducation has to run before setEducationType or saveEducation, because those work on the
 * cvDataEducation draft.
 */
package ru.melrivel.app2.ui.screen.cv_education.fragment

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.cv.DataCvEducation
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.cv.toApiCvEducation
import ru.melrivel.app2.components.models.cv.toDataModel
import ru.melrivel.app2.components.models.cv.toFullCvRequestEducation
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditEducationFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), CvEditEducationFragmentViewModel {

    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    override val cvDataEducation: MutableLiveData<DataCvEducation> by lazy { MutableLiveData<DataCvEducation>() }

    override val fillingErrorsData: MutableLiveData<HashMap<String, String>> by lazy { MutableLiveData<HashMap<String, String>>() }
    override val listData: MutableLiveData<List<DataEducationType>> by lazy { MutableLiveData<List<DataEducationType>>() }
    override val isUpdate: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Null values are skipped, so cvData keeps the last CV the handler published.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        it?.let { data -> cvData.value = data }
    }

    override val isSuccessSaveEducation: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override val isErrorSaveEducation: MutableLiveData<ApiV3Error> by lazy { MutableLiveData<ApiV3Error>() }

    /**
     * Stays -1 until saveParams is called, and -1 fails the vacancyId > 0 check, so no analytics
     * event is sent.
     */
    private var vacancyId = -1
    private var isSendAnalytics = false
    /**
     * Set from the create response; used by the success analytics when cvData has no id yet.
     */
    private var createdCvId: Long? = null

    init {
        // observeForever is needed because a view model has no lifecycle owner, so it must be
        // matched by the removeObserver in onCleared.
        this.editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        isLoading().value = true
        // The loading flag is cleared on both outcomes; on error listData keeps no value.
        dictionaryUseCase.getEducationTypesDictionary()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                },
                onSuccess = {
                    isLoading().value = false
                    listData.value = it.map { dic -> dic.toDataModel() }
                }
            ).let { compositeDisposable += it }
    }

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
    }

    override fun loadEducation(id: Int) {
        // An id of -1 builds a blank draft whose id -1 later tells saveEducation that the entry is
        // new.
        if (id == -1) {
            cvDataEducation.value = DataCvEducation(
                id = -1,
                levelId = -1,
                instituteName = "",
                specialityName = "",
                yearTo = null
            )
        } else {
            // Any other id is used as a position in the handler's educationList, not as an entry
            // id: id 2 picks the third entry.
            cvDataEducation.value = editCvHandler.cvData.value?.educationList?.get(id)
        }
    }

    override fun setEducationType(idEducation: Int) {
        // Changes the draft in place without notifying observers; does nothing when no draft is
        // loaded.
        cvDataEducation.value?.levelId = idEducation
    }

    override fun saveEducation(instituteName: String?, specialityName: String, year: Int?) {
        isLoading().value = true
        // A new draft is recognised by id -1L. Its id is set to null before the fields are copied,
        // so the request carries it without an id.
        if (cvDataEducation.value?.id == -1L) {
            cvDataEducation.value?.id = null
            cvDataEducation.value?.instituteName = instituteName
            cvDataEducation.value?.specialityName = specialityName
            cvDataEducation.value?.yearTo = year

            cvDataEducation.value?.let { educationData ->
                // A new list is created when the CV has no education entries yet
                val educationList = cvData.value?.educationList ?: arrayListOf()
                // The draft is appended only when cvData holds a CV, and the list is assigned back
                // so that a newly created list becomes part of the CV.
                cvData.value?.let { cv ->
                    educationList.add(educationData)
                    cv.educationList = educationList
                }
            }
        } else {
            // An existing entry is found by matching its id against the draft's id, and every
            // match gets the new texts and year.
            cvData.value?.educationList?.forEach {
                if (it.id == cvDataEducation.value?.id) {
                    it.instituteName = instituteName
                    it.specialityName = specialityName
                    it.yearTo = year
                }
            }
        }
        // The full list is sent, including unchanged entries and any marked for deletion.
        saveEducation()
    }

    override fun deleteEducation(pos: Int) {
        // pos is a list position; the entry is flagged with _delete = 1 instead of being removed,
        // so it is still included in the request sent by saveEducation.
        cvData.value?.educationList?.get(pos)?._delete = 1
        saveEducation()
    }

    private fun saveEducation() {
        // The choice depends on the handler's CV id, not on the copy in cvData.
        if (editCvHandler.cvData.value?.id != null) {
            editCv(cvData.value?.educationList ?: listOf())
        } else {
            createCv(cvData.value?.educationList ?: listOf())
        }
    }

    @SuppressLint("CheckResult")
    fun editCv(educationList: List<DataCvEducation>) {
        // Nothing is sent when the handler holds no CV.
        editCvHandler.cvData.value?.let { cv ->
            cvUseCase
                .editCv(editCvHandler.cvData.value?.id!!, cv.toFullCvRequestEducation(educationList.map { it.toApiCvEducation() }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        apiV3Error.value = ApiErrorProcessor.extractV3CvError(it)
                    },
                    onSuccess = {
                        isLoading().value = false
                        if (it.response.error == null || (!it.response.error?.entries.isNullOrEmpty() && it.response.error?.entries?.first()?.value.toString() == "false")) {
                            // Reached when the response has no error map, or when the map is
                            // non-empty and its first value prints as "false". For example, {"x":
                            // false} counts as success, while {"x": "bad"} goes to
                            // extractV3CvError.
                            editCvHandler.updateCvById()
                            isUpdate.value = true
                            isSuccessSaveEducation.value = true
                        } else {
                            // A response that arrives but carries errors is turned into apiV3Error
                            // just like a failed request.
                            apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response)
                        }
                    }
                ).let { compositeDisposable += it }
        }
    }

    fun createCv(educationList: List<DataCvEducation>) {
        editCvHandler.cvData.value?.let { cv ->
            cvUseCase
                .createCv(cv.toFullCvRequestEducation(educationList.map { it.toApiCvEducation() }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        apiV3Error.value = ApiErrorProcessor.extractV3CvError(it).also {
                            // Failures of a create are also reported to analytics, which
                            // sendAnalyticsCvCreateError gates on its own conditions.
                            sendAnalyticsCvCreateError(it)
                        }
                    },
                    onSuccess = {
                        isLoading().value = false
                        if (it.response.error == null || (!it.response.error?.entries.isNullOrEmpty() && it.response.error?.entries?.first()?.value.toString() == "false")) {
                            // The new CV's id comes from the response meta; it is kept for the
                            // success analytics and passed to updateCvById so the handler can load
                            // that CV.
                            createdCvId = it.response.meta?.id?.toLong()
                            editCvHandler.updateCvById(it.response.meta?.id)
                            isUpdate.value = true
                            isSuccessSaveEducation.value = true
                            sendAnalyticsCreateCvSuccess()
                        } else {
                            apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response).also {
                                sendAnalyticsCvCreateError(it)
                            }
                        }
                    }
                ).let { compositeDisposable += it }
        }
    }

    override fun checkReadyToPublish() {
        // A CV without an id, or with id -1, has nothing on the server to check.
        if (cvData.value?.id == null || cvData.value?.id == -1.toLong()) {
            return
        }
        val cvId = cvData.value?.id?.toInt()
        isLoading().value = true
        cvUseCase.getCv(cvId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    isLoading().value = false
                },
                onSuccess = {
                    isLoading().value = false
                    val fillErrors = it.response.meta?.fillErrors
                    if (fillErrors != null && fillErrors.keys.size != 0) {
                        checkToModule(fillErrors)
                    }
                }
            ).let { compositeDisposable += it }
    }

    private fun checkToModule(fieldErrorKeys: HashMap<String, Any>) {
        val fillingErrorsDataMap = hashMapOf<String, String>()
        // Only the six personal-data keys are kept, and their values are turned into strings. For
        // example, {"email": X, "educationList": Y} becomes {"email": "X"}.
        fieldErrorKeys.entries.forEach {
            when (it.key) {
                "name" -> fillingErrorsDataMap[it.key] = it.value.toString()
                "secondName" -> fillingErrorsDataMap[it.key] = it.value.toString()
                "surname" -> fillingErrorsDataMap[it.key] = it.value.toString()
                "phone" -> fillingErrorsDataMap[it.key] = it.value.toString()
                "email" -> fillingErrorsDataMap[it.key] = it.value.toString()
                "birthDate" -> fillingErrorsDataMap[it.key] = it.value.toString()
            }
        }
        // The map is posted even when no key matched, which leaves it empty.
        fillingErrorsData.value = fillingErrorsDataMap
    }

    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = vacancyId
        val cvId = cvData.value?.id ?: -1L

        // A null error is replaced by an ApiV3Error built from two empty strings, so the analytics
        // call always receives an object.
        val error = apiV3Error ?: ApiV3Error("", "")

        // The event is sent only when analytics was requested through saveParams and both the
        // vacancy id and the CV id are positive.
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(abTestAnalyticsManager, error, vacancyId, cvId.toInt())
        }
    }

    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = vacancyId
        // The id in cvData is preferred, then the id from the create response; -1 fails the check
        // below and stops the event.
        val cvId = cvData.value?.id ?: createdCvId ?: -1L

        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(abTestAnalyticsManager, vacancyId, cvId.toInt())
        }
    }
}
