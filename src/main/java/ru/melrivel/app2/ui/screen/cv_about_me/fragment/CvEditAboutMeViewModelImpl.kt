/*
 * This view model edits the "about me" text of a CV held by EditCvHandler and saves it to the
 * server. On construction it copies the handler's current additionalInfo into listData and mirrors
 * later non-null handler CVs into cvData. saveAboutMe calls editCv when the handler's CV has an id
 * and createCv otherwise. Both map the CV plus the new text to a request, run it on the io
 * scheduler and handle the result on the main thread. Success refreshes the handler and sets
 * isUpdate, failure fills apiV3Error, and the create path also reports analytics once saveParams
 * has enabled it.
 */
package ru.melrivel.app2.ui.screen.cv_about_me.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequest
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvRequest
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditAboutMeViewModelImpl(
        private val editCvHandler: EditCvHandler,
        private val cvUseCase: CvUseCase
) : BaseViewModelImpl(), CvEditAboutMeViewModel {

    override val listData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    override val isUpdate: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Stays -1 until saveParams is called; the analytics methods only fire for a value above zero.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false

    /**
     * Null values are skipped, so cvData keeps the last non-null CV from the handler.
     */
    private val cvDataHandlerObserver = object : Observer<DataFullCv?> {
        override fun onChanged(cv: DataFullCv?) {
            if (cv != null) {
                cvData.value = cv
            }
        }
    }

    private var aboutMe: MutableLiveData<String>? = null

    init {
        aboutMe = MutableLiveData()
        // observeForever is not bound to a lifecycle, so onCleared must remove this observer or
        // the handler keeps a reference to this view model.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        // Read once at construction; later handler changes update cvData but never listData.
        aboutMe?.value = editCvHandler.cvData.value?.additionalInfo
        listData.value = aboutMe?.value
    }

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
    }

    override fun saveAboutMe(aboutMe: String) {
        // Blocks a second submit while a request is in flight; a null isLoading counts as not
        // loading.
        if (isLoading.value == true) return
        saveRequest(aboutMe)
    }

    fun saveRequest(aboutMeStr: String) {
        // A null CV also falls through to createCv, which then sends nothing because its own null
        // check fails.
        if (editCvHandler.cvData.value?.id != null) {
            editCv(aboutMeStr)
        } else {
            createCv(aboutMeStr)
        }
    }

    fun editCv(aboutMeStr: String) {
        if (editCvHandler.cvData.value != null) {
            val data = editCvHandler.cvData.value!!.toFullCvRequest(aboutMeStr)
            isLoading.value = true
            // The subscription goes into compositeDisposable; the id was checked non-null in
            // saveRequest just before, on the same thread.
            compositeDisposable +=
                    cvUseCase.editCv(editCvHandler.cvData.value?.id!!, data)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onSuccess = ::onSuccess,
                                    onError = ::onError
                            )
        }
    }

    private fun onSuccess(response: ApiV3BaseResponse<ApiV3EditCreateCvResponse>) {
        isLoading.value = false
        // An error map whose first value is "false" is treated as success
        if (response.response!!.error != null) {
            when {
                // An error map that is present but empty is treated as a failure.
                response.response!!.error?.entries?.isEmpty() == true -> {
                    val v3Error = ApiErrorProcessor.extractV3CvError(response.response!!)
                    apiV3Error.value = v3Error
                    return
                }

                response.response!!.error?.entries?.first()?.value.toString() != "false" -> {
                    val v3Error = ApiErrorProcessor.extractV3CvError(response.response!!)
                    apiV3Error.value = v3Error
                    return
                }
            }
        }
        // Edit success calls updateCvById with no argument, unlike the create path, which passes
        // the new id.
        editCvHandler.updateCvById()
        isUpdate.value = true
    }

    private fun onError(throwable: Throwable) {
        isLoading.value = false
        val v3Error = ApiErrorProcessor.extractV3CvError(throwable)
        apiV3Error.value = v3Error
    }

    fun createCv(aboutMeStr: String) {
        if (editCvHandler.cvData.value != null) {
            val data: ApiV3CreateCvRequest = editCvHandler.cvData.value!!.toFullCvRequest(aboutMeStr)
            isLoading.value = true
            compositeDisposable +=
                    cvUseCase.createCv(data)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onSuccess = ::onCreateSuccess,
                                    onError = ::onCreateError
                            )
        }
    }

    private fun onCreateSuccess(response: ApiV3BaseResponse<ApiV3EditCreateCvResponse>) {
        isLoading.value = false
        // An error map whose first value is "false" is treated as success
        if (response.response!!.error != null) {
            when {
                response.response!!.error?.entries?.isEmpty() == true -> {
                    val v3Error = ApiErrorProcessor.extractV3CvError(response.response!!)
                    sendAnalyticsCvCreateError(v3Error)
                    apiV3Error.value = v3Error
                    return
                }

                response.response!!.error?.entries?.first()?.value.toString() != "false" -> {
                    val v3Error = ApiErrorProcessor.extractV3CvError(response.response!!)
                    sendAnalyticsCvCreateError(v3Error)
                    apiV3Error.value = v3Error
                    return
                }
            }
        }
        // The id from the response meta lets the handler load the newly created CV.
        editCvHandler.updateCvById(response.response!!.meta?.id)
        isUpdate.value = true
        // Runs after updateCvById, so the cvId check in the analytics method reads cvData at this
        // point.
        sendAnalyticsCreateCvSuccess()
    }

    private fun onCreateError(throwable: Throwable) {
        isLoading.value = false
        val v3Error = ApiErrorProcessor.extractV3CvError(throwable)
        sendAnalyticsCvCreateError(v3Error)
        apiV3Error.value = v3Error
    }

    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = this.vacancyId
        val cvId = cvData.value?.id ?: -1L
        // A null error is replaced with a placeholder ApiV3Error so the reporter always gets a
        // non-null value.
        val error = apiV3Error ?: ApiV3Error("", "")
        // Example: vacancyId 0 from a missing saveParams call, or cvId -1 when cvData has no id,
        // sends no event.
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            // The Long cv id is narrowed to Int for the reporter.
            CvFragment.sendAnalyticsCreateResumeErrors(analyticWrapper, error, vacancyId, cvId.toInt())
        }
    }

    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = this.vacancyId
        val cvId = cvData.value?.id ?: -1L
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(analyticWrapper, vacancyId, cvId.toInt())
        }
    }
}
