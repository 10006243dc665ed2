/*
 * Backs a screen where a user reviews a CV and responds to a vacancy with it, exposing each result
 * through LiveData fields the view observes. Loading is chained: getCv fetches the CV together
 * with the language dictionaries, publishes the mapped CV and its languages and hands it to
 * editCvHandler, then initCv fetches five more dictionaries and keeps only the entries that CV
 * references. Education types load on their own from init. respondWithCv sends the response and
 * reports the outcome through isSuccess or apiV3Error, logging analytics events along the way.
 * Subscriptions are added to compositeDisposable and observed on the main thread before LiveData
 * is written.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.security.MessageDigest
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.models.DataDictionaryCountries
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.cv.toDataLanguage
import ru.melrivel.app2.components.models.cv.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.function.Quintuple
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * The constructor cvId defaults to -1, the same value loadCv treats as meaning there is no CV to
 * load.
 */
class InfoCvFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val vacancyUseCase: VacancyUseCase,
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val authStorageUseCase: AuthManager,
    private val dictionaryUseCase: DictionaryUseCase,
    private val profileUseCase: ProfileUseCase,
    private var cvId: Int? = -1
) : BaseViewModelImpl(),
    InfoCvFragmentViewModel {

    /**
     * Runs once per view model, inside compositeDisposable, so this subscription is disposed
     * in onCleared.
     */
    init {
        // The result is mapped to data models on the main thread; on failure the error is only
        // logged and listDataEducationType keeps no value.
        compositeDisposable += dictionaryUseCase.getEducationTypesDictionary()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e -> Log.e(TAG, e.message, e) },
                onSuccess = { listV3Educations ->
                    listDataEducationType.value = listV3Educations.map { it.toDataModel() }
                }
            )
    }

    companion object {
        private const val TAG = "CvFragmentViewModelImpl"
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Each LiveData is created by lazy on first access, so every later reader gets that same
     * instance.
     */
    override val unauthorized by lazy { MutableLiveData<Boolean>() }
    override val cvData by lazy { MutableLiveData<DataFullCv>() }
    override val cvRegion by lazy { MutableLiveData<DataDictionaryRegion>() }
    override val listDataEducationType by lazy { MutableLiveData<List<DataEducationType>>() }

    override val errCvResponse by lazy { MutableLiveData<String>() }
    override val isSuccess by lazy { MutableLiveData<Boolean>() }
    override val countriesDictionaryData by lazy { MutableLiveData<List<DataDictionaryCountries>>() }
    override val regionsDictionaryData by lazy { MutableLiveData<List<DataDictionaryRegion>>() }
    override val specializationData by lazy { MutableLiveData<List<ApiSpecializationDictionaryEntry>>() }
    /**
     * Holds the CV's experience entry as a key and label taken from the experience dictionary, or
     * null when the CV has no experience count.
     */
    override val workiExpierenceData by lazy { MutableLiveData<Pair<String, String?>>() }
    override val workingSchedule by lazy { MutableLiveData<List<ApiScheduleDictionaryEntry>>() }
    override val languages by lazy { MutableLiveData<List<DataLanguage>>() }


    /**
     * Delegates to loadCv, whose success handler in turn starts initCv.
     */
    override fun getCv(cvId: Int) {
        loadCv(cvId)
    }

    private fun loadCv(cvId: Int) {
        // -1 means no CV, so nothing is fetched and isLoading is left untouched.
        if (cvId == -1) return

        isLoading.value = true
        val singleCV =
            cvUseCase.getCv(cvId)
        val singleLanguages =
            dictionaryUseCase.getLanguagesDictionary()
        val singleLanguagesLevels =
            dictionaryUseCase.getLanguageLevelsDictionary()

        // Singles.zip waits for all three requests and emits a Triple that onSuccess destructures;
        // if any one fails, onError fires once and none of the results are published.
        compositeDisposable += Singles.zip(
            singleCV,
            singleLanguages,
            singleLanguagesLevels
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    apiV3Error.value =
                        ApiV3Error("", App.appContext.getString(R.string.error_occurred))
                    isLoading.value = false
                },
                onSuccess = { (cv, listLanguage, levelList) ->
                    isLoading.value = false
                    var dataCv = cv.response.toDataModel()
                    cvData.value = dataCv
                    initCv(dataCv)
                    // Добавление языков в коллекцию
                    languages.value = dataCv.languageList?.map {
                        // Each CV language entry is resolved against the languages and levels
                        // dictionaries; a null languageList makes languages null rather than an
                        // empty list.
                        it.toDataLanguage(
                            listLanguage,
                            levelList
                        )
                    }
                    editCvHandler.updateCvByData(dataCv)
                }
            )
    }

    /**
     * Returns the SHA-1 digest of the string's UTF-8 bytes as lowercase hex: each of the 20 digest
     * bytes becomes two characters, giving 40 in total.
     */
    private fun sha1(input: String): String =
        MessageDigest.getInstance("SHA-1")
            .digest(input.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })

    /**
     * Called from loadCv's success handler right after isLoading was cleared, so it sets isLoading
     * again until the dictionaries arrive or fail.
     */
    private fun initCv(dataFullCv: DataFullCv) {
        isLoading.value = true

        // Each dictionary request gets its own io subscription, so once zipped the five requests
        // start together rather than one after another.
        val dictionaryCountries = dictionaryUseCase.getCountriesDictionary().subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )

        val specializationDictionary = dictionaryUseCase.getSpecializationDictionary().subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )

        val experienceDictionary = dictionaryUseCase.getExperienceLevelsDictionary()
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )

        val regionDictionary =
            dictionaryUseCase.getRegionList().subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            )

        val workScheduleDictinary =
            dictionaryUseCase.getWorkScheduleDictionary().subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            )


        // Function5 reduces the five dictionaries to the entries this CV references and packs them
        // into a Quintuple; one failing request sends the whole chain to onError.
        compositeDisposable += Single.zip(
            dictionaryCountries,
            regionDictionary,
            specializationDictionary,
            experienceDictionary,
            workScheduleDictinary,
            Function5<
                    List<ApiCountryDictionaryEntry>,
                    List<ApiV3RegionDictionaryEntry>,
                    List<ApiSpecializationDictionaryEntry>,
                    Map<String, String>,
                    List<ApiScheduleDictionaryEntry>,
                    Quintuple<
                            List<ApiCountryDictionaryEntry>,
                            List<ApiV3RegionDictionaryEntry>,
                            List<ApiSpecializationDictionaryEntry>,
                            Pair<String, String>?,
                            List<ApiScheduleDictionaryEntry>
                            >
                    > { t1, t2, t3, t4, t5 ->

                val country = t1.filter { dataFullCv.citizenshipId == it.id }
                // Keeps regions whose numeric id is in workingRegionIds; for example ids [1, 5]
                // keep the entries with id 1 and 5, and a null id list keeps none.
                val region = t2.filter { dataFullCv.workingRegionIds?.contains(it.id.toInt()) ?: false }
                // Same rule for specializations, comparing ids directly; a null specializationIds
                // yields an empty list.
                val specialization = t3.filter { dataFullCv.specializationIds?.contains(it.id) ?: false }
                // null, если стаж в резюме не указан
                val experience = dataFullCv.offerExperienceYearCount?.let { id ->
                    t4.entries.first { it.key == id.toString() }.let { Pair(it.key, it.value) }
                }
                val schedule = t5.filter { dataFullCv.operatingScheduleIds?.contains(it.id.toInt()) ?: false }
                // The experience element is null when offerExperienceYearCount is null; otherwise
                // a count of 3 must match the key "3" in the map, and if no key matches, first
                // throws and the chain goes to onError.
                Quintuple(country, region, specialization, experience, schedule)
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = {
                it.printStackTrace()
                apiV3Error.value =
                    ApiV3Error("", App.appContext.getString(R.string.error_occurred))
                isLoading.value = false
            },
            onSuccess = { (t1, t2, t3, t4, t5) ->
                countriesDictionaryData.value = t1.map {
                    // Only the entries matching citizenshipId are published here, not the whole
                    // country dictionary.
                    it.toDataModel()
                }

                regionsDictionaryData.value = t2.map {
                    it.toDataModel()
                }

                specializationData.value = t3
                workiExpierenceData.value = t4
                workingSchedule.value = t5

                cvRegion.value = t2.firstOrNull{
                    // cvRegion is the first region whose id equals regionId, or null when regionId
                    // is null or matches nothing.
                    dataFullCv.regionId?.let { id -> it.id.toInt() == id } ?: false
                }?.let { it.toDataModel() }

                isLoading.value = false
            }
        )
    }

    /**
     * The response request is not given a subscribeOn here; only its result is moved to the main
     * thread before LiveData is written.
     */
    override fun respondWithCv(vacancyId: Int, cvId: Int, message: String) {

        isLoading.value = true

        compositeDisposable += vacancyUseCase.respondWithCv(
            vacancyId,
            cvId,
            message
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    isLoading.value = false
                    ApiErrorProcessor.extractV3Error(throwable)?.let {
                        // If extractV3Error returns null, nothing is published or logged beyond
                        // clearing isLoading; any ApiV3Error is sent to analytics first and then
                        // shown through apiV3Error.
                        when (it) {
                            else -> {
                                sendAnalyticsShowErrors(it, vacancyId, cvId)
                                apiV3Error.value = it
                            }
                        }
                    }
                },
                onSuccess = {
                    isLoading.value = false

                    if (it.response.vacancy.first().id == vacancyId) {
                        // Success is reported only when the first vacancy in the response has the
                        // requested id; otherwise the handler just ends the loading state.
                        isSuccess.value = true

                        sendAnalyticsSuccessRespond(vacancyId, cvId)
                    }
                }
            )
    }

    /**
     * Logs the error, serialized by toAnalyticsString, together with the vacancy and CV ids to
     * abTestAnalyticsManager under this class's TAG.
     */
    private fun sendAnalyticsShowErrors(error: ApiV3Error, vacancyId: Int, cvId: Int) {
        abTestAnalyticsManager.logEvent(
            TAG,
            "FILL-RESUME-FORM_SHOW_ERRORS",
            mapOf(
                "vacancy_id" to vacancyId,
                "resume_id" to cvId,
                "errors" to error.toAnalyticsString()
            )
        )
    }

    /**
     * Logs a successful response keyed by vacancy and CV id; respondWithCv calls it only from the
     * branch where the returned vacancy matches.
     */
    private fun sendAnalyticsSuccessRespond(vacancyId: Int, cvId: Int) {
        abTestAnalyticsManager.logEvent(
            TAG,
            "VACANCY_SUCCESS_RESPONSE",
            mapOf(
                "vacancy_id" to vacancyId,
                "resume_id" to cvId
            )
        )
    }
}
