/*
 * Backs a screen for editing one portfolio entry of a CV. The shared CV held by editCvHandler is
 * mirrored into cvData by an observer added in init and removed in onCleared. loadPortfolio puts
 * the entry being edited into cvDataPortfolio, and savePortfolio writes the form text into it.
 * saveRequest then merges that entry into the CV's list and sends either an edit or a create
 * request, depending on whether the shared CV already has an id. The outcome is reported through
 * isLoading, apiV3Error and isUpdate, and analytics are sent only after saveParams has supplied a
 * positive vacancy id.
 */
package ru.melrivel.app2.ui.screen.cvportfolio.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataCvPortfolio
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.mapper.cv.toApiV3CvPortfolio
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestPortfolio
import ru.melrivel.app2.shared.scenarios.TakePhotoScenario
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditPortfolioFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val takePhotoScenario: TakePhotoScenario
) : BaseViewModelImpl(), CvEditPortfolioFragmentViewModel {

    override val linkFile: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    override val cvDataPortfolio: MutableLiveData<DataCvPortfolio> by lazy { MutableLiveData<DataCvPortfolio>() }
    /**
     * Set to true once a save or remove has finished, or when there is nothing to delete, so the
     * screen knows it can close.
     */
    private val isUpdate = MutableLiveData<Boolean>()
    override fun isUpdate() = isUpdate

    /**
     * Null emissions are ignored, so cvData keeps the last non-null CV.
     */
    private val cvDataHandlerObserver: Observer<DataFullCv?> =
        Observer<DataFullCv?> { cv ->
            cv?.let { cvData.value = cv }
        }
    /**
     * The -1 default fails the analytics check for a positive vacancy id until saveParams runs.
     */
    private var vacancyId = -1
    private var isSendAnalytics = false
    /**
     * Filled from the create response's meta id and preferred over cvData's id in success
     * analytics.
     */
    private var createdCvId: Long? = null

    companion object {
        /**
         * Passed to takePhotoScenario as the upload name and path.
         */
        private const val UPLOAD_FILE_NAME = "portfolio_image"
        private const val UPLOAD_FILE_PATH = "file"
    }

    init {
        // observeForever is not bound to a lifecycle, so onCleared must remove this observer.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
    }

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
    }

    /**
     * id is used as a list index into portfolioList, not as an entry id, and an index outside the
     * list throws. -1 builds a blank entry whose id of -1 later makes saveRequest treat it as new.
     * If cvData or its list is null, cvDataPortfolio becomes null.
     */
    override fun loadPortfolio(id: Int) {
        if (id == -1) {
            cvDataPortfolio.value =
                DataCvPortfolio(id = -1, type = null, comment = "", file = "")
        } else {
            cvDataPortfolio.value = cvData.value?.portfolioList?.get(id)
        }
    }

    /**
     * The current entry is changed in place, so loadPortfolio must have set a non-null value
     * before this runs.
     */
    override fun savePortfolio(nameText: String, fileText: String) {
        cvDataPortfolio.value?.comment = nameText
        cvDataPortfolio.value?.file = fileText
        saveRequest(cvDataPortfolio.value!!)
    }

    /**
     * A missing entry id or CV id becomes -1. For example, a new entry with id -1 skips the
     * network call and only signals isUpdate. On success the shared CV is reloaded before isUpdate
     * is set.
     */
    override fun onRemoveClick() {
        val portfolioId = cvDataPortfolio.value?.id ?: -1L
        val cvId = editCvHandler.cvData.value?.id ?: -1L
        if (portfolioId >= 0 && cvId >= 0) {
            compositeDisposable += cvUseCase.deletePortfolio(cvId, portfolioId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        editCvHandler.updateCvById()
                        isUpdate.value = true
                    },
                    onError = {
                        ApiErrorProcessor.extractV3CvError(it)?.apply {
                            apiV3Error.value = this
                        }
                    }
                )
        } else {
            isUpdate.value = true
        }
    }

    /**
     * Picks an image from the gallery and uploads it, then publishes the resulting link through
     * linkFile. isLoading is cleared on both outcomes, and an error shows no message.
     */
    override fun onUploadPhotoClick() {
        isLoading.value = true
        compositeDisposable += takePhotoScenario
            .invoke(
                TakePhotoScenario.FileResource.GALLERY,
                UPLOAD_FILE_PATH,
                UPLOAD_FILE_NAME
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                isLoading.value = false
            }, onSuccess = {
                isLoading.value = false
                linkFile.value = it
            })
    }

    /**
     * tempList is the same list object that cvData holds, so an edit to an existing entry changes
     * the list that gets sent. map is used only for its side effects, and its result is discarded.
     */
    fun saveRequest(data: DataCvPortfolio) {
        isLoading.value = true
        val currentList = cvData.value?.portfolioList
        var tempList = currentList ?: mutableListOf()

        if (data.id != -1L) {
            cvData.value?.portfolioList?.map {
                if (it.id == data.id) {
                    it.type = data.type
                    it.comment = data.comment
                    it.file = data.file
                }
            }
        } else {
            // The id is cleared to null before the entry joins the list. The entry is appended to
            // cvData's own list, so it appears there even if the request later fails; with no list
            // yet, it is sent as the only item of a new list.
            data.id = null
            (tempList as? MutableList<DataCvPortfolio>)?.add(data)
        }

        // The shared CV's id decides the request: with an id, the CV is edited; without one, it is
        // created. toList sends a snapshot of the list.
        if (editCvHandler.cvData.value?.id != null) {
            editCv(tempList?.toList() ?: emptyList())
        } else {
            createCv(tempList?.toList() ?: emptyList())
        }
    }

    /**
     * Does nothing when the handler has no CV. The request is built from the handler's CV with the
     * mapped portfolio list passed in.
     */
    fun editCv(portfolioList: List<DataCvPortfolio>) {
        if (editCvHandler.cvData.value != null) {
            val requestData = editCvHandler.cvData.value!!.toFullCvRequestPortfolio(
                portfolioList.map { it.toApiV3CvPortfolio() }
            )
            compositeDisposable += cvUseCase
                .editCv(editCvHandler.cvData.value?.id!!, requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    isLoading.value = false
                    val error = ApiErrorProcessor.extractV3CvError(it)
                    apiV3Error.value = error
                }, onSuccess = {
                    isLoading.value = false
                    val responseError = it.response?.error
                    // A non-empty error map whose first value is "false" still means success
                    if (responseError != null && (responseError.isEmpty() || responseError.entries.first().value.toString() != "false")) {
                        // An empty error map also counts as a failure here, while a null map goes
                        // to the success branch.
                        val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                        apiV3Error.value = error
                    } else {
                        // Reloading the shared CV also refreshes cvData through the observer.
                        editCvHandler.updateCvById()
                        isUpdate.value = true
                    }
                })
        }
    }

    /**
     * Works like editCv, but errors are also sent to analytics.
     */
    fun createCv(portfolioList: List<DataCvPortfolio>) {
        if (editCvHandler.cvData.value != null) {
            val requestData = editCvHandler.cvData.value!!.toFullCvRequestPortfolio(
                portfolioList.map { it.toApiV3CvPortfolio() }
            )
            compositeDisposable += cvUseCase
                .createCv(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    isLoading.value = false
                    val error = ApiErrorProcessor.extractV3CvError(it)
                    sendAnalyticsCvCreateError(error)
                    apiV3Error.value = error
                }, onSuccess = {
                    isLoading.value = false
                    val responseError = it.response?.error
                    // A non-empty error map whose first value is "false" still means success
                    if (responseError != null && (responseError.isEmpty() || responseError.entries.first().value.toString() != "false")) {
                        val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                        sendAnalyticsCvCreateError(error)
                        apiV3Error.value = error
                    } else {
                        // The shared CV is reloaded using the new id from the response.
                        editCvHandler.updateCvById(it.response?.meta?.id)
                        isUpdate.value = true
                        // This must be set before sendAnalyticsCreateCvSuccess, which reads it
                        // first.
                        createdCvId = it.response?.meta?.id?.toLong()
                        sendAnalyticsCreateCvSuccess()
                    }
                })
        }
    }

    /**
     * The id is taken from createdCvId, then cvData, then -1. Nothing is sent unless analytics are
     * enabled and both ids are positive; for example, a vacancyId of 0 sends nothing.
     */
    private fun sendAnalyticsCreateCvSuccess() {
        val cvId = createdCvId ?: cvData.value?.id ?: -1L
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(
                analyticWrapper,
                vacancyId,
                cvId.toInt()
            )
        }
    }

    /**
     * The CV id comes from cvData, not createdCvId. When cvData has no id, as on the create path
     * when it mirrors the handler, cvId is -1 and nothing is sent. A null error is replaced by a
     * new ApiV3Error so the call always receives a value.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacId = vacancyId
        val cvId = cvData.value?.id ?: -1
        val error = apiV3Error ?: ApiV3Error("", "")
        if (isSendAnalytics && vacId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(
                analyticWrapper,
                error,
                vacId,
                cvId.toInt()
            )
        }
    }
}
