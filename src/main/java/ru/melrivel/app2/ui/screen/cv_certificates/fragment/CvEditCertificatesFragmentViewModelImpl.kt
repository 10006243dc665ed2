/*
 * Backs a screen that edits one certificate inside a CV. It copies the shared CV from
 * EditCvHandler into cvData and puts either a blank or an existing certificate into
 * cvDataCertificate. It can upload an attachment and publish its link, and it saves by rebuilding
 * the certificate list and sending an edit request or a create request. Call loadCertification
 * before saveCertificate, because saveCertificate dereferences cvDataCertificate.value with !!.
 * Results reach the UI through isLoading, apiV3Error, linkFile and isUpdate, and after a
 * successful save the handler is asked to refresh its CV.
 */
package ru.melrivel.app2.ui.screen.cv_certificates.fragment

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody

import ru.melrivel.app2.components.network.models.cv.DataCvCertificate
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.mapper.cv.toApiV3CvCertificate
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestCertificates
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditCertificatesFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase
) : BaseViewModelImpl(), CvEditCertificatesFragmentViewModel {

    private val linkFileLiveData by lazy { MutableLiveData<String?>() }
    private val cvDataLiveData by lazy { MutableLiveData<DataFullCv>() }
    private val cvDataCertificateLiveData by lazy { MutableLiveData<DataCvCertificate>() }
    private val isUpdateLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Copies every non-null CV from the handler into cvData. Null emissions are ignored, so cvData
     * keeps the last CV it received.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> { cv ->
        cv?.let { cvData.value = it }
    }

    init {
        // observeForever is not bound to a lifecycle, so the observer must be removed in
        // onCleared, or the handler keeps a reference to this ViewModel.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
    }

    /**
     * Stays -1 until saveParams is called, and the analytics helpers send nothing unless this
     * value is above 0.
     */
    private var vacancyId = -1
    private var isSendAnalytics = false

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    /**
     * An id of -1 creates a blank certificate whose own id is -1, which saveRequest later treats
     * as an addition. Any other id is used as a list index, not compared with certificate ids, so
     * loadCertification(2) picks the third element; the index must be in range. If there is no CV,
     * the value becomes null.
     */
    override fun loadCertification(id: Int) {
        if (id == -1){
            cvDataCertificate.value = DataCvCertificate(-1, "", "", 0)
        } else {
            cvDataCertificate.value = cvData.value?.certificateList?.get(id)
        }
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
    }


    /**
     * Runs the upload on the io scheduler and handles the result on the main thread. On success
     * the server's response string becomes linkFile; on failure the extracted error goes to
     * apiV3Error.
     */
    override fun loadFile(file: MultipartBody.Part) {
        isLoading.value = true

        compositeDisposable += cvUseCase
            .loadFile(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (
                onError = {
                    isLoading.value = false
                    Log.e("CV_LOAD_FILE_ERR->", "------------->${it.message}")
                    apiV3Error.value = ApiErrorProcessor.extractV3CvError(it)
                },
                onSuccess = {
                    isLoading.value = false
                    linkFile.value = it.response
                    Log.e("FILE_PATH->", "------------->${it.response}")

                }
            )
    }


    /**
     * Changes the fields of the object already held in cvDataCertificate rather than posting a new
     * value, so observers of that LiveData are not notified.
     */
    override fun saveCertificate(nameText: String?, fileText: String?, endYearInt: Int?) {
        cvDataCertificate.value?.name = nameText
        cvDataCertificate.value?.file = fileText
        cvDataCertificate.value?.endYear = endYearInt
        saveRequest(cvDataCertificate.value!!)
    }

    fun saveRequest(data: DataCvCertificate) {
        isLoading.value = true

        // Builds a new list that holds the same certificate objects as cvData, or an empty list
        // when there is no CV.
        val certificateList = cvData.value?.certificateList?.toMutableList() ?: arrayListOf()
        // A new certificate has its id cleared to null before it is appended.
        if (data.id == -1L || data.id == null) {
            data.id = null
            certificateList.add(data)
        } else {
            // For an existing certificate, the matching element in cvData's list is updated in
            // place. Because certificateList holds the same objects, it sees these changes. If no
            // id matches, nothing changes.
            cvData.value?.certificateList?.forEach {
                if (it.id == data.id) {
                    it.id = data.id
                    it.name = data.name
                    it.endYear = data.endYear
                    it.file = data.file
                }
            }
        }

        // The handler's CV decides the request: with an id it is edited, without one it is
        // created.
        if (editCvHandler.cvData.value?.id != null) {
            editCv(certificateList.toList())
        } else {
            createCv(certificateList.toList())
        }
    }

    /**
     * Builds a full CV request from the handler's CV, with its certificates replaced by the given
     * list mapped to API models.
     */
    fun editCv(certificList: List<DataCvCertificate>) {
        editCvHandler.cvData.value?.let { newData ->
            val request = newData.toFullCvRequestCertificates(certificList.map {
                it.toApiV3CvCertificate()
            }.toMutableList())

            compositeDisposable += cvUseCase.editCv(
                editCvHandler.cvData.value?.id!!,
                request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false

                        val error = ApiErrorProcessor.extractV3CvError(it)
                        apiV3Error.value = error
                    },
                    onSuccess = {
                        isLoading.value = false
                        // An error map whose first value is "false" means the request succeeded
                        if (it.response!!.error != null) {
                            // Only the first entry of the error map is checked. For example,
                            // {"status": "false"} counts as success, while {} or {"name":
                            // "required"} is reported as an error and stops before the refresh.
                            if (it.response!!.error?.entries?.isEmpty() == true || it.response!!.error?.entries?.first()?.value.toString() != "false") {
                                val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                                apiV3Error.value = error
                                return@subscribeBy
                            }
                        }

                        editCvHandler.updateCvById()
                        isUpdate.value = true
                    }
                )
        }
    }

    /**
     * On success the handler is refreshed with the id from the response's meta, which lets later
     * saves take the edit path.
     */
    fun createCv(certificList: List<DataCvCertificate>) {
        // Does nothing but clear isLoading when the handler holds no CV.
        editCvHandler.cvData.value?.let { newData ->
            val request = newData.toFullCvRequestCertificates(certificList.map { it.toApiV3CvCertificate() }.toMutableList())

            compositeDisposable += cvUseCase
                .createCv(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false

                        val error = ApiErrorProcessor.extractV3CvError(it)
                        sendAnalyticsCvCreateError(error)

                        apiV3Error.value = error
                    },
                    onSuccess = {
                        isLoading.value = false

                        // An error map whose first value is "false" means the request succeeded
                        if (it.response!!.error != null) {
                            // This uses the same first-entry check as editCv, and it also sends
                            // error analytics.
                            if (it.response!!.error?.entries?.isEmpty() == true || it.response!!.error?.entries?.first()?.value.toString() != "false") {
                                val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                                sendAnalyticsCvCreateError(error)

                                apiV3Error.value = error
                                return@subscribeBy
                            }
                        }

                        editCvHandler.updateCvById(it.response!!.meta?.id)
                        isUpdate.value = true

                        sendAnalyticsCreateCvSuccess()
                    }
                )
        } ?: run { isLoading.value = false }
    }

    /**
     * A null error is replaced by an empty ApiV3Error. The cvId falls back to -1 when cvData or
     * its id is null, which blocks sending, as does a false isSendAnalytics.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = this.vacancyId
        val cvId = cvData.value?.id ?: -1L
        val error = apiV3Error ?: ApiV3Error("", "")

        if (isSendAnalytics) {
            if (vacancyId > 0 && cvId > 0) {
                CvFragment.sendAnalyticsCreateResumeErrors(analyticWrapper, error, vacancyId, cvId.toInt())
            }
        }
    }

    /**
     * This is gated the same way as the error event: isSendAnalytics must be set, and both ids
     * must be positive.
     */
    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = this.vacancyId
        val cvId = cvData.value?.id ?: -1L

        if (isSendAnalytics) {
            if (vacancyId > 0 && cvId > 0) {
                CvFragment.sendAnalyticsCreateResumeSuccess(analyticWrapper, vacancyId, cvId.toInt())
            }
        }
    }



    /**
     * These accessors expose the lazily created backing LiveData objects through the interface as
     * mutable.
     */
    override val cvData: MutableLiveData<DataFullCv>
        get() = cvDataLiveData

    override val cvDataCertificate: MutableLiveData<DataCvCertificate>
        get() = cvDataCertificateLiveData

    override val linkFile: MutableLiveData<String?>
        get() = linkFileLiveData

    override val isUpdate: MutableLiveData<Boolean>
        get() = isUpdateLiveData
}
