/*
 * Backs the screen for editing the free-text "about me" part of a CV. It mirrors the CV held by
 * EditCvHandler into its own LiveData and seeds listData with that CV's additionalInfo. On save it
 * creates a new CV when the shared CV has no id, otherwise it edits it. The request runs on the io
 * scheduler and its result is delivered on the main thread, where it drives isLoading, apiV3Error
 * and isUpdate. saveParams must be called before saving for create-path analytics to fire.
 */
package ru.melrivel.app2.ui.screen.cvaboutme.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequest
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

internal class CvEditAboutMeViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase
): BaseViewModelImpl(), CvEditAboutMeViewModel {

    /**
     * Stays false until saveParams is called, which keeps analytics switched off by default.
     */
    private var isSendAnalytics: Boolean = false
    private val listDataLiveData by lazy { MutableLiveData<String>() }
    private val cvDataLiveData by lazy { MutableLiveData<DataFullCv>() }
    private val isUpdateLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * The -1 default fails the idVacancy > 0 check, so analytics are skipped until saveParams
     * supplies a positive id.
     */
    private var vacancyId: Int = -1

    /**
     * Null emissions are ignored, so cvData keeps the last non-null CV.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        if(it != null) {
            cvDataLiveData.value = it
        }
    }

    override val listData: MutableLiveData<String>
        get() = listDataLiveData

    override val cvData: MutableLiveData<DataFullCv>
        get() = cvDataLiveData

    override val isUpdate: MutableLiveData<Boolean>
        get() = isUpdateLiveData

    private var aboutMe: MutableLiveData<String>? = MutableLiveData<String>()

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        // The handler's value is read only once here; later CV changes update cvData but not
        // listData.
        aboutMe?.value = editCvHandler.cvData.value?.additionalInfo
        listData.value = aboutMe?.value
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
    }

    override fun saveAboutMe(aboutMe: String) {
        // Drops a second save while a request is still in flight.
        if (isLoading.value == true) return
        saveRequest(aboutMeStr = aboutMe)
    }

    fun saveRequest(aboutMeStr: String) {
        // A missing CV and a CV without an id both lead to createCv.
        if(editCvHandler.cvData.value?.id == null) {
            createCv(aboutMeStr)
        } else {
            editCv(aboutMeStr)
        }
    }

    fun editCv(aboutMeStr: String) {
        editCvHandler.cvData.apply {
            // With no CV loaded nothing is sent and isLoading is left unchanged.
            if(this.value != null) {
                val request = this.value?.toFullCvRequest(aboutMeStr)
                isLoading.value = true
                compositeDisposable += cvUseCase.editCv(this.value?.id!!, request!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            isLoading.value = false
                            apiV3Error.value = ApiErrorProcessor.extractV3CvError(it)
                        },
                        onSuccess = {
                            isLoading.value = false
                            // An error map is only ignored when its first value is "false"
                            if (it.response?.error != null
                                && (it.response?.error?.entries.isNullOrEmpty()
                                        || it.response?.error?.entries?.first()?.value.toString() != "false")
                            ) {
                                // A non-null but empty error map also lands here, since
                                // isNullOrEmpty() is true for it.
                                apiV3Error.value = ApiErrorProcessor.extractV3CvError(it.response!!)
                            } else {
                                // Reloads the shared CV, and the new value reaches cvData through
                                // cvDataHandlerObserver.
                                editCvHandler.updateCvById()
                                isUpdate.value = true
                            }
                        }
                    )
            }
        }
    }

    fun createCv(aboutMeStr: String) {
        editCvHandler.cvData.apply {
            if(this.value != null) {
                val request = this.value?.toFullCvRequest(aboutMeStr)
                isLoading.value = true
                compositeDisposable += cvUseCase.createCv(request!!)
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
                            // An error map is only ignored when its first value is "false"
                            if (it.response?.error != null
                                && (it.response?.error?.entries.isNullOrEmpty()
                                        || it.response?.error?.entries?.first()?.value.toString() != "false")
                            ) {
                                val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                                sendAnalyticsCvCreateError(error)
                                apiV3Error.value = error
                            } else {
                                // Reloads the shared CV using the id the server assigned in the
                                // response meta.
                                editCvHandler.updateCvById(it.response?.meta?.id)
                                isUpdate.value = true
                                sendAnalyticsCreateCvSuccess()
                            }
                        }
                    )
            }
        }
    }

    /**
     * Called only from the create path; edit failures are not reported to analytics.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val idVacancy = vacancyId
        // The id falls back to -1 when no CV or id is mirrored yet, and the resumeId > 0 check
        // below then suppresses the event.
        val resumeId = cvData.value?.id ?: -1

        // Without an extracted error, an ApiV3Error built from two empty strings is passed, so the
        // analytics call always gets a non-null error.
        val error = apiV3Error ?: ApiV3Error("", "")

        // For example, saveParams(12, true) with a CV whose id is 40 sends the event, while a
        // vacancyId of -1 sends nothing.
        if (isSendAnalytics && idVacancy > 0 && resumeId > 0)
            CvFragment.sendAnalyticsCreateResumeErrors(
                analyticWrapper,
                error,
                idVacancy,
                resumeId.toInt()
            )
    }

    private fun sendAnalyticsCreateCvSuccess() {
        val idVacancy = vacancyId
        val resumeId = cvData.value?.id ?: -1

        // Uses the same gate as the error event.
        if (isSendAnalytics && idVacancy > 0 && resumeId > 0)
            CvFragment.sendAnalyticsCreateResumeSuccess(analyticWrapper, idVacancy, resumeId.toInt())
    }
}
