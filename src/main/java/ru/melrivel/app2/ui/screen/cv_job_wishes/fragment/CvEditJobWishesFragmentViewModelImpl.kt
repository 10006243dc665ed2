/*
 * Backs the job-wishes step of CV editing: it mirrors the CV held by EditCvHandler, loads the
 * dictionaries the screen picks from, keeps the user's choices in LiveData, and sends them to
 * CvUseCase to create or edit the CV. Handler LiveData is observed forever from init until
 * onCleared, and every non-null CV the handler emits runs initCv, which fetches four dictionaries
 * at once and turns the CV's stored ids into selected entries. The change methods only update
 * LiveData, and save reads those values into the request, so selections must be set before save.
 * Readiness checks run apart from saving, and analytics need saveParams to have been called.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.DataSalaryDictionary
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.cv.toFullCvRequestLanguages
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.kotlin.Quadruple
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.job_wishes.EditCvJobWishesHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

/**
 * editCvHandler supplies the shared CV, and editCvJobWishesHandler holds specializations and
 * position, which this class both writes and observes.
 */
class CvEditJobWishesFragmentViewModelImpl(
    private val cvUseCase: CvUseCase,
    private val editCvHandler: EditCvHandler,
    private val editCvJobWishesHandler: EditCvJobWishesHandler,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), CvEditJobWishesFragmentViewModel {

    companion object {
        /**
         * Id of the placeholder entry that getSalaryLimits inserts at index 0 of salaryLimits.
         */
        private const val UNSELECTED_VALUE_ID = -1
        private const val UNSELECTED_VALUE = "не выбрано"
    }

    // <editor-fold desc="variables">

    private val cvDataHandlerObserver by lazy {
        // Null emissions are skipped. A non-null CV is copied to cvData and passed to initCv, so
        // each CV the handler emits refetches all four dictionaries and resets the selections.
        Observer<DataFullCv> {
            if (it != null) {
                cvData.value = it
                initCv(it)
            }
        }
    }

    /**
     * Only mirrors the handler's specializations into specializationData, which save reads for
     * specializationIds.
     */
    private val editCvSpecializationsObserver by lazy {
        Observer<List<ApiSpecializationDictionaryEntry>> { list ->
            specializationData.value = list
        }
    }
    /**
     * A null position becomes an empty string. postValue hands the value to the main thread, so
     * the handler may emit from any thread.
     */
    private val editCvPositionDataObserver by lazy {
        Observer<String> { position ->
            positionData.postValue(position ?: "")
        }
    }

    /**
     * Stays -1 until saveParams is called; both analytics methods send only when it is above zero.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false
    /**
     * Filled from the create response, because a CV being created has no id in cvData.
     */
    private var createdCvId: Long? = null

    // </editor-fold>

    // <editor-fold desc="Live data">

    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData<DataFullCv>() }
    override val positionData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    override val specializationData: MutableLiveData<List<ApiSpecializationDictionaryEntry>> by lazy { MutableLiveData<List<ApiSpecializationDictionaryEntry>>() }
    /**
     * Pair of experience key and label. save parses the key with toInt and sends it as
     * offerExperienceYearCount.
     */
    override val workExpierenceData: MutableLiveData<Pair<String, String>> by lazy { MutableLiveData<Pair<String, String>>() }
    /**
     * Selected regions; onRegionAdded keeps them unique by id.
     */
    override val regionsData: MutableLiveData<List<DataDictionaryRegion>> by lazy { MutableLiveData<List<DataDictionaryRegion>>() }
    override val workingSchedule: MutableLiveData<List<ApiScheduleDictionaryEntry>> by lazy { MutableLiveData<List<ApiScheduleDictionaryEntry>>() }

    /**
     * Filled as soon as the region request in initCv succeeds, independent of the zip result.
     */
    override val regionsDictionaryData: MutableLiveData<List<DataDictionaryRegion>> by lazy { MutableLiveData<List<DataDictionaryRegion>>() }
    override val workExperienceDictionaryData: MutableLiveData<Map<String, String>> by lazy { MutableLiveData<Map<String, String>>() }
    override val workingScheduleDictionaryData: MutableLiveData<List<ApiScheduleDictionaryEntry>> by lazy { MutableLiveData<List<ApiScheduleDictionaryEntry>>() }
    override val searchProfessions: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    /**
     * Salary choices with the placeholder first.
     */
    override val salaryLimits: MutableLiveData<List<DataSalaryDictionary>> by lazy { MutableLiveData<List<DataSalaryDictionary>>() }
    /**
     * Field key to message. An empty map means no errors are shown.
     */
    override val fillingErrorsData: MutableLiveData<HashMap<String, String>> by lazy { MutableLiveData<HashMap<String, String>>() }

    override val savedData: SingleLiveEvent<Unit> by lazy { SingleLiveEvent<Unit>() }
    override val isSuccessSaveJobWishes: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    override val isErrorSaveJobWishes: SingleLiveEvent<ApiV3Error> by lazy { SingleLiveEvent<ApiV3Error>() }

    // </editor-fold>

    // <editor-fold desc="initialization">

    init {
        // observeForever has no lifecycle owner, so these registrations keep this ViewModel
        // reachable until onCleared removes them.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        editCvJobWishesHandler.specializationsData.observeForever(editCvSpecializationsObserver)
        editCvJobWishesHandler.positionData.observeForever(editCvPositionDataObserver)
        // Salary limits load once per ViewModel, regardless of which CV is shown.
        getSalaryLimits()
    }

    // </editor-fold>

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    /**
     * Errors are only printed, leaving salaryLimits unset. On success the entries are mapped to
     * data models and the placeholder is added in front, so 3 limits from the server give 4 items.
     */
    override fun getSalaryLimits() {
        compositeDisposable += dictionaryUseCase.getSalaryLimits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = { response ->
                    val limits = response.response.map { it.toDataModel() }.toMutableList()
                    limits.add(
                        0,
                        DataSalaryDictionary(UNSELECTED_VALUE_ID, UNSELECTED_VALUE)
                    )
                    salaryLimits.value = limits
                })
    }

    // <editor-fold desc="Modification">

    override fun onCleared() {
        super.onCleared()
        // Each removal must match one observeForever call in init.
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        editCvJobWishesHandler.specializationsData.removeObserver(editCvSpecializationsObserver)
        editCvJobWishesHandler.positionData.removeObserver(editCvPositionDataObserver)
    }

    override fun onExperienceChanged(pair: Pair<String, String>) {
        workExpierenceData.value = pair
    }

    override fun onWorkingScheduleChanged(list: List<ApiScheduleDictionaryEntry>) {
        workingSchedule.value = list
    }

    /**
     * Removing by id before adding replaces an existing entry and moves it to the end: regions [1,
     * 2, 3] plus a new copy of 2 give [1, 3, 2]. A null list starts empty.
     */
    override fun onRegionAdded(region: DataDictionaryRegion) {
        regionsData.value =
            (regionsData.value?.toMutableList() ?: mutableListOf()).apply {
                removeAll { it.id == region.id }
                add(region)
            }
    }

    /**
     * Removing an id that is absent leaves the content unchanged, but the list is still
     * reassigned, so observers are notified.
     */
    override fun onRegionRemoved(region: DataDictionaryRegion) {
        regionsData.value =
            (regionsData.value?.toMutableList() ?: mutableListOf()).apply {
                removeAll { it.id == region.id }
            }
    }

    /**
     * Builds one request from the handler's CV and the current selections, creating the CV when it
     * has no id and editing it otherwise. Nothing happens while the handler holds no CV. Unset
     * selections are passed as null.
     */
    override fun save(
        position: String?, salary: Int?, isReadyToBusinessTrip: Boolean,
        coveringLetter: String?
    ) {
        editCvHandler.cvData.value?.let {
            val isNewModel = it.id == null
            isLoading().value = true
            // Both branches pass identical request arguments and differ only in endpoint. it.id!!
            // holds because the edit branch runs only when id is non-null.
            val single: Single<ApiV3BaseResponse<ApiV3EditCreateCvResponse>> =
                if (isNewModel) {
                    cvUseCase.createCv(
                        it.toFullCvRequestLanguages(
                            position = position,
                            specializationIds = specializationData.value?.map { it.id },
                            salary = salary,
                            offerExperienceYearCount = workExpierenceData.value?.first?.toInt(),
                            workingRegionIds = regionsData.value?.map { it.id.toInt() },
                            businessTrip = isReadyToBusinessTrip,
                            operatingSchedule = workingSchedule.value?.map { it.id.toInt() },
                            coveringLetter = coveringLetter
                        )
                    )
                } else {
                    cvUseCase.editCv(
                        cvId = it.id!!,
                        request = it.toFullCvRequestLanguages(
                            position = position,
                            specializationIds = specializationData.value?.map { it.id },
                            salary = salary,
                            offerExperienceYearCount = workExpierenceData.value?.first?.toInt(),
                            workingRegionIds = regionsData.value?.map { it.id.toInt() },
                            businessTrip = isReadyToBusinessTrip,
                            operatingSchedule = workingSchedule.value?.map { it.id.toInt() },
                            coveringLetter = coveringLetter
                        )
                    )
                }

            // Keeps the error extracted in flatMap, so onError reports it instead of extracting
            // again from the generic RuntimeException.
            var responseApiError: ApiV3Error? = null
            compositeDisposable += single
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    return@flatMap if (response.response.error != null) {
                        // A response counts as failed when its error map is empty, or when the
                        // first entry's value as text is not "false". For example, {"salary": "too
                        // low"} fails, while {"x": false} passes on as success.
                        if (response.response.error.isNullOrEmpty() ||
                            response.response.error?.entries?.first()?.value.toString() != "false"
                        ) {
                            val apiError = ApiErrorProcessor.extractV3CvError(response.response)
                            responseApiError = apiError
                            apiV3Error.value = apiError
                            // Turning the failure into Single.error routes it through onError,
                            // which clears loading, reports analytics and sets
                            // isSuccessSaveJobWishes to false.
                            Single.error<ApiV3BaseResponse<ApiV3EditCreateCvResponse>>(
                                RuntimeException(
                                    "Filling errors"
                                )
                            )
                        } else {
                            Single.just(response)
                        }
                    } else {
                        Single.just(response)
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { error ->
                        isLoading().value = false
                        isSuccessSaveJobWishes.value = false
                        error.printStackTrace()
                        val apiError = responseApiError ?: ApiErrorProcessor.extractV3CvError(error)
                        if (isNewModel) {
                            // Error analytics are reported only for creation, not for edits.
                            sendAnalyticsCvCreateError(apiError)
                        }
                        apiV3Error.value = apiError
                    },
                    onSuccess = {
                        isLoading().value = false
                        val error = it.response.error
                        if (error != null &&
                            (error.isEmpty() || error.entries.first().value.toString() != "false")
                        ) {
                            // Same failure test as in flatMap.
                            val apiError = ApiErrorProcessor.extractV3CvError(it.response)
                            if (isNewModel) {
                                sendAnalyticsCvCreateError(apiError)
                            }
                            apiV3Error.value = apiError
                        } else {
                            if (isNewModel) {
                                // The new id comes from the response meta; with a null meta,
                                // createdCvId stays null and updateCvById gets null.
                                createdCvId = it.response.meta?.id?.toLong()
                                editCvHandler.updateCvById(it.response.meta?.id)
                            } else {
                                editCvHandler.updateCvById()
                            }
                            // Success signals follow the handler update request.
                            // sendAnalyticsCreateCvSuccess also runs for edits, and its own checks
                            // decide whether anything is sent.
                            isSuccessSaveJobWishes.value = true
                            savedData.call()
                            sendAnalyticsCreateCvSuccess()
                        }
                    }
                )
        }
    }

    /**
     * Null becomes an empty string, matching editCvPositionDataObserver.
     */
    override fun currentPosition(currentPosition: String?) {
        positionData.value = currentPosition ?: ""
    }

    // </editor-fold>

    // <editor-fold desc="API">

    private fun initCv(cv: DataFullCv) {
        // Loading stays on until the zip below ends in success or error.
        isLoading().value = true
        // positionData changes from this only if the handler then emits on its positionData, which
        // editCvPositionDataObserver mirrors.
        editCvJobWishesHandler.onPositionChanged(cv.customPosition)
        // Unlike the other three requests, this has no side effect; only the CV's chosen
        // specializations reach the screen, through the handler.
        val specializationsSingle = dictionaryUseCase.getSpecializationDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Each dictionary is published as soon as its own request succeeds, so options may appear
        // even if the zip later fails.
        val experiencesSingle = dictionaryUseCase.getExperienceLevelsDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { map ->
                if (map != null) {
                    workExperienceDictionaryData.value = map
                }
            }

        val regionsSingle = dictionaryUseCase.getRegionList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { list ->
                if (list != null) {
                    // Regions are mapped for the dictionary here, while the zip keeps the raw list
                    // and maps only the selected ones.
                    regionsDictionaryData.value = list.map{ it.toDataModel() }
                }
            }

        val scheduleSingle = dictionaryUseCase.getWorkScheduleDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { list ->
                workingScheduleDictionaryData.value = list
            }

        // Zip waits for all four results. Any failure, including one thrown inside the combiner,
        // goes to onError with a generic message and leaves the selections unchanged.
        compositeDisposable += Single.zip(
            specializationsSingle,
            experiencesSingle,
            regionsSingle,
            scheduleSingle,
            { specializations, experience, regions, schedule ->
                val newSpecializations =
                    specializations.filter { specialization -> cv.specializationIds?.contains(specialization.id) == true }
                // A count of 3 selects the entry whose key is "3"; if no key matches, first throws
                // and the zip ends in onError. A null count gives null, clearing the experience
                // selection.
                val newExperience = cv.offerExperienceYearCount?.let { id ->
                    experience.entries.first { ageFilter -> ageFilter.key == id.toString() }
                        .let { Pair<String, String>(it.key, it.value) }
                }
                // Ids are compared as Int. A null id list on the CV selects nothing, because the
                // safe call yields null, not true.
                val newRegions =
                    regions.filter { region -> cv.workingRegionIds?.contains(region.id.toInt()) == true }
                val newSchedules =
                    schedule.filter { schedule -> cv.operatingScheduleIds?.contains(schedule.id.toInt()) == true }
                // onSuccess reads this result as first to fourth, so the order here must match
                // that order.
                return@zip Quadruple(
                    newSpecializations,
                    newExperience,
                    newRegions,
                    newSchedules
                )
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { newPattern ->
                    editCvJobWishesHandler.onSpecializationsChanged(newPattern.first)
                    (workExpierenceData).value = newPattern.second
                    regionsData.value = newPattern.third.map { it.toDataModel() }
                    (workingSchedule).value = newPattern.fourth
                    isLoading().value = false

                },
                onError = {
                    it.printStackTrace()
                    apiV3Error.value = ApiV3Error(
                        "",
                        App.appContext.getString(R.string.error_occurred)
                    )
                    isLoading().value = false
                }
            )
    }

    /**
     * A CV with no id, or with id -1, is checked locally; any other CV is checked by fetching it
     * from the server.
     */
    override fun checkReadyToPublish() {
        if ((cvData.value?.id == null) || (cvData.value?.id == -1L)) {
            checkNewCv()
        } else {
            checkOldCv()
        }
    }

    /**
     * An empty map, not null, so observers clear errors already shown.
     */
    override fun resetErrors() {
        fillingErrorsData.value = HashMap()
    }

    /**
     * Only customPosition is checked, and the resulting map replaces earlier errors.
     */
    private fun checkNewCv() {
        val map = HashMap<String, String>()

        if (cvData.value?.customPosition.isNullOrEmpty()) {
            map["customPosition"] = "Поле \" Должность\" должно быть заполнено"
        }

        fillingErrorsData.value = map
    }

    /**
     * cvId!! holds because checkReadyToPublish calls this only when the id is neither null nor -1.
     * When the server reports no fill errors, fillingErrorsData is left as is until resetErrors.
     */
    private fun checkOldCv() {
        val cvId = cvData.value?.id?.toInt()
        isLoading().value = true
        compositeDisposable += cvUseCase.getCv(cvId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    error.printStackTrace()
                    isLoading().value = false
                    apiV3Error.value = ApiErrorProcessor.extractV3CvError(error)
                },
                onSuccess = { response ->
                    isLoading().value = false
                    response.response.meta?.fillErrors?.let { errors ->
                        if (errors.keys.size != 0) checkToModule(errors)
                    }
                }
            )
    }

    /**
     * Keeps only the customPosition, specializationIds and salary keys, converting each value with
     * toString. Other keys are dropped, so {"salary": 5, "photo": x} becomes {"salary": "5"}.
     */
    private fun checkToModule(fieldErrorKeys: HashMap<String, Any>) {
        val map = HashMap<String, String>()
        fieldErrorKeys.entries.forEach {
            when (it.key) {
                "customPosition" -> {
                    map[it.key] = it.value.toString()
                }
                "specializationIds" -> {
                    map[it.key] = it.value.toString()
                }
                "salary" -> {
                    map[it.key] = it.value.toString()
                }
            }
        }
        fillingErrorsData.value = map
    }

    /**
     * Sends only when isSendAnalytics is set, saveParams gave a positive vacancy id, and cvData
     * holds a positive id. A null apiError is replaced by a blank ApiV3Error.
     */
    private fun sendAnalyticsCvCreateError(apiError: ApiV3Error?) {
        val safeVacancyId = vacancyId
        val safeCvId = cvData.value?.id ?: -1L
        val safeApiError = apiError ?: ApiV3Error("", "")
        if (isSendAnalytics && safeVacancyId > 0 && safeCvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(
                abTestAnalyticsManager,
                apiError = safeApiError,
                vacancyId = safeVacancyId,
                cvId = safeCvId.toInt()
            )
        }
    }

    private fun sendAnalyticsCreateCvSuccess() {
        val safeVacancyId = vacancyId
        // Prefers createdCvId from the create response, then the id in cvData. With neither, -1
        // fails the check below and nothing is sent.
        val safeCvId = createdCvId ?: cvData.value?.id ?: -1L
        if (isSendAnalytics && safeVacancyId > 0 && safeCvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(
                abTestAnalyticsManager, vacancyId, cvId = safeCvId.toInt()
            )
        }
    }

    // </editor-fold>

}
