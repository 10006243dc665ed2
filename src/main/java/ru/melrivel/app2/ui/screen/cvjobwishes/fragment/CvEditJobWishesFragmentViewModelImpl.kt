/*
 * Backs the screen that edits the job-wishes part of a CV. It mirrors the CV, specializations and
 * position held by the shared edit handlers into its own LiveData. Each time a CV arrives, it
 * loads four dictionaries in parallel and keeps the entries that match the CV's saved ids. User
 * edits update the selection LiveData, and save reads them back to build a create or edit request.
 * The outcome is reported through single events, and a separate check publishes field errors
 * either locally or from the server. saveParams must run before save for analytics events to be
 * sent.
 */
package ru.melrivel.app2.ui.screen.cvjobwishes.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.dictionary.DataSalaryDictionary
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.kotlin.Quadruple
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.job_wishes.EditCvJobWishesHandler
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestLanguages
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

/**
 * Handler observers are registered in init and removed in onCleared, so the handlers' LiveData
 * never outlives this ViewModel's use of them.
 */
class CvEditJobWishesFragmentViewModelImpl(
    private val cvUseCase: CvUseCase,
    private val editCvHandler: EditCvHandler,
    private val editCvJobWishesHandler: EditCvJobWishesHandler,
    private val dictionaryUseCase: DictionaryUseCase,
    private val resourcesManager: ResourcesManager
) :
    BaseViewModelImpl(), CvEditJobWishesFragmentViewModel {

    /**
     * Gates both analytics senders together with vacancyId; while vacancyId keeps its default of
     * -1, the check vacancyId > 0 fails and nothing is sent.
     */
    private var isSendAnalytics: Boolean = false

    private var vacancyId: Int = -1
    /**
     * Set only after a successful create, from the response meta id. sendAnalyticsCreateCvSuccess
     * prefers it because cvData may still hold the CV without an id at that moment.
     */
    private var createdCvId: Long? = null

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    /**
     * Current user selections; save reads specializationData, workExpierenceData, regionsData and
     * workingSchedule to build the request.
     */
    override val cvData = MutableLiveData<DataFullCv>()
    override val positionData = MutableLiveData<String>()
    override val specializationData = MutableLiveData<List<ApiSpecializationDictionaryEntry>>()
    override val workExpierenceData = MutableLiveData<Pair<String, String>>()
    override val regionsData = MutableLiveData<List<DataDictionaryRegion>>()
    override val workingSchedule = MutableLiveData<List<ApiScheduleDictionaryEntry>>()

    /**
     * Full dictionaries for the pickers. Apart from salaryLimits, they are filled as side effects
     * while initCv's dictionary requests succeed.
     */
    override val regionsDictionaryData = MutableLiveData<List<DataDictionaryRegion>>()
    override val workExperienceDictionaryData = MutableLiveData<Map<String, String>>()
    override val workingScheduleDictionaryData = MutableLiveData<List<ApiScheduleDictionaryEntry>>()
    override val searchProfessions = MutableLiveData<List<String>>()
    override val salaryLimits = MutableLiveData<List<DataSalaryDictionary>>()

    /**
     * Keys are CV field names such as "customPosition", "specializationIds" or "salary"; values
     * are the messages to show.
     */
    override val fillingErrorsData = MutableLiveData<HashMap<String, String>>()
    override val savedData = SingleLiveEvent<Unit>()

    override val isSuccessSaveJobWishes = SingleLiveEvent<Boolean>()
    override val isErrorSaveJobWishes = SingleLiveEvent<ApiV3Error>()

    /**
     * A null CV is ignored. Each non-null emission republishes the CV and reruns initCv, which
     * reloads all four dictionaries.
     */
    private val cvDataHandlerObserver: Observer<DataFullCv?> by lazy {
        Observer<DataFullCv?> { cv ->
            cv?.let {
                cvData.value = it
                initCv(cv)
            }

        }
    }
    private val editCvSpecializationsObserver: Observer<List<ApiSpecializationDictionaryEntry>> by lazy {
        Observer { specializationData.value = it }
    }
    private val editCvPositionDataObserver: Observer<String?> by lazy {
        // postValue is used here, and a null position becomes an empty string.
        Observer { positionData.postValue(it ?: "") }
    }

    /**
     * observeForever is used because a ViewModel has no LifecycleOwner, which is why the matching
     * removeObserver calls in onCleared are required. Salary limits are requested once, at
     * construction.
     */
    init {
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        editCvJobWishesHandler.specializationsData.observeForever(editCvSpecializationsObserver)
        editCvJobWishesHandler.positionData.observeForever(editCvPositionDataObserver)
        getSalaryLimits_2()
    }

    /**
     * Maps the server entries and inserts a placeholder with id -1 at index 0. For example, 3
     * limits from the server become a list of 4. On error the stack trace is printed and
     * salaryLimits keeps its previous value.
     */
    override fun getSalaryLimits_2() {
        compositeDisposable += dictionaryUseCase.getSalaryLimits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                it.printStackTrace()
            }, onSuccess = {
                val list = arrayListOf<DataSalaryDictionary>()
                list.addAll(
                    it.response!!.map {
                        it.toDataModel()
                    }
                )
                list.add(0, DataSalaryDictionary(-1, "не выбрано"))
                salaryLimits.value = list
            })
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        editCvJobWishesHandler.specializationsData.removeObserver(editCvSpecializationsObserver)
        editCvJobWishesHandler.positionData.removeObserver(editCvPositionDataObserver)
    }

    override fun onExperienceChanged(pair: Pair<String, String>) {
        // The pair's first value is the dictionary key, which save parses to an Int; the second is
        // the text shown for it.
        workExpierenceData.value = pair
    }

    override fun onWorkingScheduleChanged(list: List<ApiScheduleDictionaryEntry>) {
        workingSchedule.value = list
    }

    /**
     * Any entry with the same id is removed before adding, so each region appears at most once and
     * a re-added region moves to the end. For example, ids [1, 2] plus 1 become [2, 1]. A fresh
     * list is published each time.
     */
    override fun onRegionAdded(region: DataDictionaryRegion) {
        val list = (regionsData.value?.toMutableList() ?: mutableListOf()).apply {
            removeAll { it.id == region.id }
            add(region)
        }
        regionsData.value = list
    }

    /**
     * Removing an id that is not present still republishes an unchanged copy of the list.
     */
    override fun onRegionRemoved(region: DataDictionaryRegion) {
        val list = (regionsData.value?.toMutableList() ?: mutableListOf()).apply {
            removeAll { it.id == region.id }
        }
        regionsData.value = list
    }

    override fun save(
        position: String?,
        salary: Int?,
        isReadyToBusinessTrip: Boolean,
        coveringLetter: String
    ) {

        // Without a CV in the handler, nothing happens and the loading flag is not touched.
        val cv = editCvHandler.cvData.value ?: return

        // A CV without an id has never been stored on the server, so it is created; otherwise it
        // is edited.
        val isCreateCv = cv.id == null

        isLoading().value = true

        // Each value is null when the matching LiveData was never set, and is passed to the mapper
        // as null.
        val specializations = specializationData.value?.map { it.id }?.toMutableList()
        // The experience key string is turned into a number, for example "3" becomes 3.
        val workExperience = workExpierenceData.value?.first?.toInt()
        val workingRegions = regionsData.value?.map { it.id.toInt() }?.toMutableList()
        val workingSchedule = workingSchedule.value?.map { it.id.toInt() }?.toMutableList()

        val fullCvRequest = cv.toFullCvRequestLanguages(
            position,
            specializations,
            salary,
            workExperience,
            workingRegions,
            isReadyToBusinessTrip,
            workingSchedule,
            coveringLetter
        )

        // Despite its name, this holds the pending create or edit request, not a disposable.
        val disposable = if (isCreateCv) {

            cvUseCase.createCv(fullCvRequest)
        } else {
            cvUseCase.editCv(cv.id!!, fullCvRequest)
        }

        // A non-empty error map whose first value is "false" still counts as a successful save
        var responseApiError: ApiV3Error? = null
        compositeDisposable += disposable.observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Same rule as the existing note above: a null error map, or one whose first
                // entry's value prints as "false", passes through; any other error sets apiV3Error
                // here and fails the chain, so onError also runs and publishes the same error
                // again rather than one extracted from the thrown exception.
                if (it.response?.error == null ||
                    (it.response?.error?.entries?.isNotEmpty() == true &&
                            it.response?.error?.entries?.first()?.value.toString() == "false")
                ) {
                    Single.just(it)
                } else {
                    responseApiError = ApiErrorProcessor.extractV3CvError(it.response!!)
                    apiV3Error.value = responseApiError
                    Single.error(RuntimeException("Filling errors"))
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {

                    isLoading().value = false
                    isSuccessSaveJobWishes.value = false
                    it.printStackTrace()
                    val error = responseApiError ?: ApiErrorProcessor.extractV3CvError(it)
                    if (isCreateCv)
                        sendAnalyticsCvCreateError(error)
                    apiV3Error.value = error
                },
                onSuccess = {

                    isLoading().value = false
                    if (it.response?.error == null ||
                        (it.response?.error?.entries?.isNotEmpty() == true &&
                                it.response?.error?.entries?.first()?.value.toString() == "false")
                    ) {
                        // For a new CV, the id from the response meta is kept and passed to
                        // updateCvById so the handler reloads the created CV. An edit reloads the
                        // CV the handler already holds.
                        if (isCreateCv) {
                            createdCvId = it.response?.meta?.id?.toLong()
                            editCvHandler.updateCvById(it.response?.meta?.id)
                        } else {
                            editCvHandler.updateCvById()
                        }

                        // The boolean event is sent before the Unit event savedData, so listeners
                        // see the success flag first.
                        isSuccessSaveJobWishes.value = true
                        savedData.call()
                        // The success event is sent for edits as well as creations; it only fires
                        // when analytics are enabled, vacancyId is positive and the CV id (for a
                        // just created CV, the one from the response meta) is positive.
                        sendAnalyticsCreateCvSuccess()

                    } else {
                        val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                        if (isCreateCv)
                            sendAnalyticsCvCreateError(error)
                       apiV3Error.value = error
                    }
                })
    }

    override fun currentPosition(currentPosition: String) {
        positionData.value = currentPosition ?: ""
    }

    private fun initCv(dataFullCv: DataFullCv) {
        // The flag is cleared in both the success and error callbacks of the zipped request.
        isLoading().value = true

        // The position goes through the handler, and comes back into positionData via
        // editCvPositionDataObserver.
        editCvJobWishesHandler.onPositionChanged(dataFullCv.customPosition)

        // Unlike the other three dictionaries, the specialization list is not published whole;
        // only its entries matching the CV are used.
        val specializationDictionarySingle =
            dictionaryUseCase.getSpecializationDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val workExperienceDictionarySingle =
            dictionaryUseCase.getExperienceLevelsDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    it?.let {
                        workExperienceDictionaryData.value = it
                    }
                }

        val regionsDictionarySingle =
            dictionaryUseCase.getCitiesList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    it?.let {
                        regionsDictionaryData.value = it.map { it.toDataModel() }
                    }
                }

        val workingScheduleDictionarySingle =
            dictionaryUseCase.getWorkScheduleDictionary().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    workingScheduleDictionaryData.value = it
                }




        // zip waits for all four requests. If any one fails, the whole result fails and a generic
        // error message is shown, but dictionaries that already succeeded stay published through
        // their doOnSuccess.
        compositeDisposable +=
            Single.zip(
                specializationDictionarySingle,
                workExperienceDictionarySingle,
                regionsDictionarySingle,
                workingScheduleDictionarySingle
            ) { specializationsList, experienceMap, regionList, scheduleList ->
                Quadruple(
                    specializationsList.filter {
                        // A CV with null specializationIds matches nothing, so the result is an
                        // empty list; the same rule applies to regions and schedules.
                        dataFullCv.specializationIds?.contains(
                            it.id
                        ) ?: false
                    },
                    dataFullCv.offerExperienceYearCount?.toString()?.let { countYear ->
                        experienceMap.get(countYear)?.let {
                            Pair(countYear, it)
                        }
                    },
                    regionList.filter {
                        dataFullCv.workingRegionIds?.contains(it.id.toInt()) ?: false
                    },

                    scheduleList.filter {
                        dataFullCv.operatingScheduleIds?.contains(it.id.toInt()) ?: false
                    }
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    it.printStackTrace()
                    apiV3Error.value = ApiV3Error("", resourcesManager.getString(R.string.error_occurred))
                    isLoading().value = false
                }, onSuccess = {
                    editCvJobWishesHandler.onSpecializationsChanged(it.first)
                    workExpierenceData.value = it.second
                    regionsData.value = it.third.map { it.toDataModel() }
                    workingSchedule.value = it.fourth

                    isLoading().value = false
                })

    }

    override fun checkReadyToPublish() {
        // An id of null or -1 counts as an unsaved CV and is checked locally; any other id is
        // checked against the server.
        if (cvData.value?.id == null || cvData.value!!.id == -1L) {
            checkNewCv()
        } else
            checkOldCv()
    }

    override fun resetErrors() {
        // An empty map is published so observers clear every field error.
        fillingErrorsData.value = hashMapOf()
    }

    /**
     * Only the position is checked locally. An empty map is published when it is filled in, which
     * clears earlier errors.
     */
    private fun checkNewCv() {
        val errors = hashMapOf<String, String>()
        with(cvData.value?.customPosition) {
            if (isNullOrEmpty()) {
                errors["customPosition"] = "Поле \" Должность\" должно быть заполнено"
            }
        }
        fillingErrorsData.value = errors
    }

    /**
     * Fetches the stored CV and uses the fill errors from its meta.
     */
    private fun checkOldCv() {
        val cvId = cvData.value?.id?.toInt()
        isLoading().value = true

        compositeDisposable += cvUseCase.getCv(cvId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                it.printStackTrace()
                apiV3Error.value = ApiV3Error("", resourcesManager.getString(R.string.error_occurred))
                isLoading().value = false
            }, onSuccess = {
                isLoading().value = false
                it.response?.meta?.let {
                    // When the server reports no fill errors, fillingErrorsData is left as it was,
                    // so earlier errors stay until resetErrors runs.
                    if (it.fillErrors.keys.size != 0) {
                        checkToModule(it.fillErrors)
                    }
                }
            })
    }

    /**
     * Keeps only the three fields shown on this screen, with values turned into strings. For
     * example, {salary, languages} yields a map with only salary.
     */
    private fun checkToModule(fieldErrorKeys: HashMap<String, Any?>) {

        val errors = hashMapOf<String, String>()
        fieldErrorKeys.entries.forEach {
            if ("customPosition" == it.key) {
                errors[it.key] = it.value.toString()
            } else if ("specializationIds" == it.key) {
                errors[it.key] = it.value.toString()
            } else if ("salary" == it.key) {
                errors[it.key] = it.value.toString()
            }
        }

        fillingErrorsData.value = errors
    }

    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        // When cvData has no id, cvId becomes -1, the gate below fails and no error event is sent;
        // a missing error is replaced by an empty ApiV3Error.
        val cvId = cvData.value?.id ?: -1L
        val errors = apiV3Error ?: ApiV3Error("", "")
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(getAnalyticWrapper(), errors, vacancyId, cvId.toInt())
        }
    }

    private fun sendAnalyticsCreateCvSuccess() {
        // createdCvId wins over the id in cvData, so a just created CV is reported with its new
        // server id.
        val cvId = createdCvId ?: cvData.value?.id ?: -1L
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(getAnalyticWrapper(), vacancyId, cvId.toInt())
        }
    }
}
