/*
 * Backs the screen that adds or edits one portfolio entry of a CV, and saves the whole portfolio
 * list to the server. `cvData` mirrors the CV held by `EditCvHandler` through an observer
 * registered in `init` and removed in `onCleared`. `loadPortfolio` picks the entry to edit, and
 * `savePortfolio` writes the form values into it. `saveRequest` then merges the entry into a copy
 * of the list and calls `editCv` when the handler's CV already has an id, otherwise `createCv`.
 * Both requests report server errors through `apiV3Error` and signal success through `isUpdate`;
 * create results also feed optional analytics.
 */
package ru.melrivel.app2.ui.screen.cv_portfolio.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import ru.melrivel.app2.components.network.models.cv.DataCvPortfolio
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.mapper.cv.toApiV3CvPortfolio
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestPortfolio
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditPortfolioFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase
) : BaseViewModelImpl(), CvEditPortfolioFragmentViewModel {

    /**
     * Copy of the handler's CV, kept current by `cvDataHandlerObserver`; `loadPortfolio` and
     * `saveRequest` read its `portfolioList`.
     */
    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    /**
     * The entry the form edits; it must be set by `loadPortfolio` before `savePortfolio` is
     * called.
     */
    override val cvDataPortfolio: MutableLiveData<DataCvPortfolio> by lazy { MutableLiveData<DataCvPortfolio>() }
    /**
     * Holds the string returned by a successful upload in `loadFile`.
     */
    override val linkFile: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Set to true after a successful edit or create, as the screen's completion signal.
     */
    override val isUpdate: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Stays -1 until `saveParams` runs, and -1 always fails the analytics `vacancyId > 0` check.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false
    /**
     * Id from a successful create response, read first by `sendAnalyticsCreateCvSuccess`.
     */
    private var createdCvId: Long? = null

    /**
     * Null emissions are ignored, so `cvData` keeps the last non-null CV.
     */
    private val cvDataHandlerObserver = Observer<DataFullCv?> {
        it?.let {
            cvData.value = it
        }
    }

    init {
        // `observeForever` has no lifecycle owner, so the observer stays registered until
        // `onCleared` removes it.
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
     * The id -1 builds a blank entry that also carries id -1, which `saveRequest` later treats as
     * new. Any other value is used as a list index, not matched against entry ids, and yields null
     * when the CV or its list is null.
     */
    override fun loadPortfolio(id: Int) {
        if (id == -1)
            cvDataPortfolio.value = DataCvPortfolio(
                -1,
                type = null,
                comment = "",
                file = ""
            )
        else
            cvDataPortfolio.value = cvData.value?.portfolioList?.get(id)
    }

    override fun savePortfolio(nameText: String, fileText: String?) {
        cvDataPortfolio.value?.comment = nameText
        cvDataPortfolio.value?.file = fileText

        // The `!!` throws if `loadPortfolio` never set an entry.
        saveRequest(cvDataPortfolio.value!!)
    }

    /**
     * Uploads the file on the io scheduler and handles the result on the main thread. An error
     * only clears the loading flag and logs, so `linkFile` keeps its previous value.
     */
    override fun loadFile(file: MultipartBody.Part) {
        isLoading.value = true
        compositeDisposable += cvUseCase.loadFile(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    Log.e("CV_LOAD_FILE_ERR->", "Portfolio------->" + it.message)
                },
                onSuccess = {
                    isLoading.value = false
                    linkFile.value = it.response
                    Log.e("FILE_PATH->", "Portfolio------->" + it.response)
                }
            )
    }

    /**
     * The portfolio list is sent as a whole, so the edited or added entry is merged into a full
     * copy of it. For example, with three entries and a new one, four entries are sent.
     */
    fun saveRequest(data: DataCvPortfolio) {
        isLoading.value = true
        // `toMutableList` copies the list but shares its entry objects, so the in-place updates
        // below also show up in `portfolio`.
        val portfolio = cvData.value?.portfolioList?.toMutableList() ?: mutableListOf()
        if (data.id != -1L) {
            // Matches by entry id, not by position; if no entry has that id, the list is sent
            // unchanged.
            cvData.value?.portfolioList?.forEach {
                if (it.id == data.id) {
                    it.type = data.type
                    it.comment = data.comment
                    it.file = data.file
                }
            }
        } else {
            // A new entry is sent with a null id so the server assigns one. If portfolioList is
            // null the entry is sent as the only item of a new list.
            data.id = null
            portfolio?.add(data)
        }

        // The handler's CV id chooses between updating an existing CV and creating one.
        if (editCvHandler.cvData.value?.id != null) {
            editCv(portfolio?.toList() ?: emptyList())
        } else {
            createCv(portfolio?.toList() ?: emptyList())
        }
    }

    fun editCv(portfolioList: List<DataCvPortfolio>) {
        editCvHandler.cvData.also { cvData ->
            if (cvData.value != null) {
                // The `NullPointerException` fallbacks only fire if the handler's value or its id
                // became null after the check above.
                cvUseCase.editCv(
                    editCvHandler.cvData.value?.id ?: throw NullPointerException(),
                    cvData.value?.toFullCvRequestPortfolio(
                        portfolioList.map { it.toApiV3CvPortfolio() }
                    ) ?: throw NullPointerException()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .also {
                        compositeDisposable += it.subscribeBy(
                            onError = {
                                isLoading.value = false
                                val error = ApiErrorProcessor.extractV3CvError(it)
                                apiV3Error.value = error
                            },
                            onSuccess = {
                                isLoading.value = false
                                if (it.response!!.error != null) {
                                    // an error map whose first value is "false" means no real error
                                    if (it.response!!.error?.entries?.isNotEmpty() == true) {
                                        // Only the first entry's value is checked. A null value
                                        // becomes the string "null", which counts as an error.
                                        val errorCode = it.response!!.error?.entries?.first()?.value
                                        if (errorCode.toString() != "false") {
                                            val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                                            apiV3Error.value = error
                                            return@subscribeBy
                                        }
                                    } else {
                                        // A non-null but empty error map is treated as a failure.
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
        }
    }

    /**
     * Same flow and error rules as `editCv`, plus analytics on each failure path and on success.
     */
    fun createCv(portfolioList: List<DataCvPortfolio>) {
        editCvHandler.cvData.also { cvData ->
            if (cvData.value != null) {
                cvUseCase.createCv(
                    cvData.value?.toFullCvRequestPortfolio(
                        portfolioList.map { it.toApiV3CvPortfolio() }
                    ) ?: throw NullPointerException()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .also {
                        // On success the handler is refreshed with the response's meta id.
                        // `createdCvId` is stored before `sendAnalyticsCreateCvSuccess` runs,
                        // because that method reads it.
                        compositeDisposable += it.subscribeBy(
                            onError = {
                                isLoading.value = false
                                val error = ApiErrorProcessor.extractV3CvError(it)
                                sendAnalyticsCvCreateError(error)
                                apiV3Error.value = error
                            },
                            onSuccess = {
                                isLoading.value = false
                                if (it.response!!.error != null) {
                                    if (it.response!!.error?.entries?.isNotEmpty() == true) {
                                        val errorCode = it.response!!.error?.entries?.first()?.value
                                        if (errorCode.toString() != "false") {
                                            val error =
                                                ApiErrorProcessor.extractV3CvError(it.response!!)
                                            sendAnalyticsCvCreateError(error)
                                            apiV3Error.value = error
                                            return@subscribeBy
                                        }
                                    } else {
                                        val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                                        sendAnalyticsCvCreateError(error)
                                        apiV3Error.value = error
                                        return@subscribeBy
                                    }
                                }
                                editCvHandler.updateCvById(
                                    id = it.response!!.meta?.id
                                )
                                isUpdate.value = true

                                createdCvId = it.response!!.meta?.id?.toLong()
                                sendAnalyticsCreateCvSuccess()
                            }
                        )
                    }
            }
        }
    }

    /**
     * Reads the resume id from `cvData`. If that CV has no id, the fallback -1 blocks sending.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = vacancyId
        val resumeId = cvData.value?.id ?: -1L
        // A null error is replaced with an empty `ApiV3Error`, so the analytics call always
        // receives a value.
        val error = (apiV3Error ?: ApiV3Error("", ""))
        // Analytics are sent only when `saveParams` enabled them and both ids are positive.
        if (isSendAnalytics && vacancyId > 0 && resumeId > 0) {
            CvFragment.Companion.sendAnalyticsCreateResumeErrors(
                analyticWrapper = analyticWrapper,
                apiV3Error = error,
                vacancyId = vacancyId,
                resumeId = resumeId.toInt()
            )
        }
    }

    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = vacancyId
        // Prefers the id just created over the mirrored CV's id. For example, a create that
        // returns meta id 57 with vacancy 12 and the flag on sends resume 57 for vacancy 12.
        val resumeId = createdCvId ?: cvData.value?.id ?: -1L
        if (isSendAnalytics && vacancyId > 0 && resumeId > 0) {
            CvFragment.Companion.sendAnalyticsCreateResumeSuccess(
                analyticWrapper = analyticWrapper,
                vacancyId = vacancyId,
                resumeId = resumeId.toInt()
            )
        }
    }
}
