/*
 * Backs a screen that edits one certificate of a CV. It mirrors the CV held by editCvHandler into
 * cvData through an observer that is registered in init and removed in onCleared. The screen picks
 * a certificate with loadCertification, and saveCertificate writes the form values into it.
 * saveRequest then merges the certificate into a copy of the list and sends either an edit or a
 * create request, depending on whether the handler's CV has an id. Progress, errors and completion
 * go out through isLoading, apiV3Error and isUpdate, and a picked gallery image arrives in
 * linkFile.
 */
package ru.melrivel.app2.ui.screen.cvcertificates.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataCvCertificate
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.mapper.cv.toApiV3CvCertificate
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestCertificates
import ru.melrivel.app2.shared.scenarios.TakePhotoScenario
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditCertificatesFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val takePhotoScenario: TakePhotoScenario
) : BaseViewModelImpl(), CvEditCertificatesFragmentViewModel {

    companion object {
        private const val UPLOAD_FILE_PATH = "file"
        private const val UPLOAD_FILE_NAME = "certificate_image"
    }

    private val linkFileLiveData by lazy { MutableLiveData<String>() }
    private val cvDataLiveData by lazy { MutableLiveData<DataFullCv>() }
    private val cvDataCertificateLiveData by lazy { MutableLiveData<DataCvCertificate>() }
    private val isUpdateLiveData by lazy { MutableLiveData<Boolean>() }
    override val linkFile: MutableLiveData<String> get() = linkFileLiveData
    override val cvData: MutableLiveData<DataFullCv> get() = cvDataLiveData
    override val cvDataCertificate: MutableLiveData<DataCvCertificate> get() = cvDataCertificateLiveData
    override fun isUpdate(): MutableLiveData<Boolean> = isUpdateLiveData

    private var isSendAnalytics: Boolean = false
    /**
     * Stays -1 until saveParams runs, and the analytics helpers require a positive value, so no
     * analytics are sent before saveParams is called.
     */
    private var vacancyId: Int = -1

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    override fun loadCertification(id: Int) {
        // An id of -1 produces a blank certificate whose id is also -1, which saveRequest later
        // treats as a new entry.
        if (id == -1) {
            cvDataCertificate.value = DataCvCertificate(
                id = -1L,
                name = "",
                file = "",
                endYear = 0
            )
        } else {
            // The id is used as a position in the certificate list, not matched against
            // certificate ids; the result is null when cvData has no value or no list.
            cvDataCertificate.value = cvData.value?.certificateList?.get(id)
        }
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
    }

    override fun saveCertificate(nameText: String, fileText: String, endYearInt: Int?) {
        cvDataCertificate.value?.name = nameText
        cvDataCertificate.value?.file = fileText
        cvDataCertificate.value?.endYear = endYearInt
        // Requires loadCertification to have run first, since the non-null assertion throws when
        // no certificate is loaded.
        saveRequest(cvDataCertificate.value!!)
    }

    override fun onRemoveClick() {
        val certificateId = cvDataCertificate.value?.id ?: -1L
        val cvId = editCvHandler.cvData.value?.id ?: -1L

        // A certificate that was never saved (id -1) or a CV without an id skips the network call,
        // and the screen is just told to finish.
        if (certificateId >= 0 && cvId >= 0) {
            compositeDisposable += cvUseCase.deleteCertificate(cvId, certificateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        ApiErrorProcessor.extractV3CvError(it)?.let { error ->
                            apiV3Error.value = error
                        }
                    },
                    onComplete = {
                        editCvHandler.updateCvById()
                        isUpdateLiveData.value = true
                    }
                )
        } else {
            isUpdateLiveData.value = true
        }
    }

    /**
     * This property must stay above the init block: initializers run in text order, so init would
     * otherwise register a field that is not yet set. Null values from the handler are ignored, so
     * cvData keeps its last CV.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        if (it != null) {
            cvData.value = it
        }
    }

    init {
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
    }

    fun saveRequest(data: DataCvCertificate) {
        isLoading.value = true
        // toMutableList copies references only, so updating a matched entry below also changes the
        // same object inside cvData's list.
        val certificateInfoList = cvData.value?.certificateList?.toMutableList() ?: mutableListOf()
        // New certificates are sent with a null id; for example, a blank certificate from
        // loadCertification(-1) has its id nulled and is appended.
        if (data.id == -1L || data.id == null) {
            data.id = null
            certificateInfoList.add(data)
        } else {
            // An existing certificate replaces the fields of every entry with the same id; if no
            // entry matches, the list is sent unchanged.
            certificateInfoList.forEach {
                if (it.id == data.id) {
                    it.id = data.id
                    it.name = data.name
                    it.endYear = data.endYear
                    it.file = data.file
                }
            }
        }
        val certificList = certificateInfoList.toList()
        // The handler's CV id decides the request: with an id the CV is edited in place, without
        // one a new CV is created with this certificate list.
        if (editCvHandler.cvData.value?.id != null) {
            editCv(certificList)
        } else {
            createCv(certificList)
        }
    }

    fun editCv(certificList: List<DataCvCertificate>) {
        if (editCvHandler.cvData.value != null) {
            // Builds the request from the handler's CV with its certificate list swapped for the
            // merged one.
            val fullCv = editCvHandler.cvData.value?.let { cvFull ->
                cvFull.toFullCvRequestCertificates(
                    certificates = certificList.map { cert -> cert.toApiV3CvCertificate() }.toMutableList()
                )
            }
            fullCv!!
            compositeDisposable += cvUseCase.editCv(
                editCvHandler.cvData.value?.id!!,
                fullCv
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading.value = false
                        apiV3Error.value = ApiErrorProcessor.extractV3CvError(it)
                    },
                    onSuccess = {
                        isLoading.value = false
                        // An error map whose first value is "false" is not treated as an error
                        if (it.response?.error != null) {
                            // A response with an empty error map counts as a failure, as does one
                            // whose first value prints as anything other than "false". For
                            // example, {} and {"name": "too long"} both report an error, while
                            // {"name": false} falls through to success.
                            if (it.response?.error!!.isEmpty() || it.response?.error!!.values.first().toString() != "false") {
                                apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response!!)
                                return@subscribeBy
                            }
                        }
                        editCvHandler.updateCvById()
                        isUpdateLiveData.value = true
                    }
                )
        }
    }

    /**
     * Mirrors editCv, but on success it passes the new CV id from the response meta to the handler
     * and also sends create analytics.
     */
    fun createCv(certificList: List<DataCvCertificate>) {
        val editCvModelTest = editCvHandler.cvData.value
        if (editCvModelTest != null) {
            val fullCv = editCvHandler.cvData.value?.let {
                it.toFullCvRequestCertificates(
                    certificates = certificList.map { cert -> cert.toApiV3CvCertificate() }.toMutableList()
                )
            }
            fullCv!!
            compositeDisposable += cvUseCase.createCv(
                fullCv
            ).subscribeOn(Schedulers.io())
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
                        if (it.response?.error != null) {
                            // Uses the same error-map rule as editCv, and the failure is also
                            // reported to analytics before it is shown.
                            if (it.response?.error!!.isEmpty() || it.response?.error!!.values.first().toString() != "false") {
                                val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                                sendAnalyticsCvCreateError(error)
                                apiV3Error.value = error
                                return@subscribeBy
                            }
                        }
                        editCvHandler.updateCvById(it.response?.meta?.id)
                        isUpdateLiveData.value = true
                        sendAnalyticsCreateCvSuccess()
                    }
                )
        } else {
            // With no CV in the handler no request is sent, so the loading flag set by saveRequest
            // is cleared here.
            isLoading.value = false
        }
    }

    /**
     * Asks the photo scenario for a gallery image under the two upload constants. On success the
     * returned string is placed in linkFile; a failure only clears the loading flag and shows no
     * error.
     */
    override fun onUploadPhotoClick() {
        isLoading.value = true

        compositeDisposable += takePhotoScenario.invoke(
            TakePhotoScenario.FileResource.GALLERY,
            UPLOAD_FILE_PATH,
            UPLOAD_FILE_NAME
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                },
                onSuccess = {
                    isLoading.value = false
                    linkFile.value = it
                }
            )
    }

    /**
     * Sends only when saveParams enabled analytics with a positive vacancy id and the mirrored CV
     * has a positive id; a null error is replaced by an ApiV3Error built from two empty strings.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val cvId = cvData.value?.id ?: -1L
        val errorNotNull = apiV3Error ?: ApiV3Error("", "")
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(
                analyticWrapper,
                errorNotNull,
                vacancyId,
                cvId.toInt()
            )
        }
    }

    /**
     * Uses the same gating as the error report, reading the CV id from cvData at the moment of the
     * call.
     */
    private fun sendAnalyticsCreateCvSuccess() {
        val cvId = cvData.value?.id ?: -1L
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(
                analyticWrapper,
                vacancyId,
                cvId.toInt()
            )
        }
    }
}
