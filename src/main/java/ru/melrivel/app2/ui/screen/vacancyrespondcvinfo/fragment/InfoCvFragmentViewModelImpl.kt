/*
 * Backs the screen where a user responds to a vacancy with one of their CVs: it loads the chosen
 * CV, matches it against several dictionaries and sends the response. The path runs getCv → loadCv
 * → initCv. loadCv fetches the CV and the language dictionaries and publishes them. initCv then
 * fetches five more dictionaries and keeps only the entries the CV refers to. respondWithCv posts
 * the response, reloads and caches the vacancy's response data, then pushes the vacancy id into
 * responseToVacancy, which isSuccess turns into a motivation result. All subscriptions go into the
 * shared compositeDisposable, and failures are reported through getApiV3Error or the log.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import ru.melrivel.app2.R
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.DataDictionaryCountries
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.storage.data.datasource.Optional
import ru.melrivel.app2.components.storage.extensions.asOptional
import ru.melrivel.app2.components.utils.function.Quintuple
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.dranetra.domain.scenario.GetUserResponseMotivationScenario
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SetVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.mapper.cv.toDataModel
import ru.melrivel.app2.shared.mapper.cv.views.toDataLanguage
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.shared.scenarios.IncreaseUserResponseCountScenario
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * ViewModel реализация для всех необходимых данных на экране создания отклика
 */
class InfoCvFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val vacancyUseCase: VacancyUseCase,
    private val editCvHandler: EditCvHandler,
    private val cvUseCase: CvUseCase,
    private val authStorageUseCase: AuthManager,
    private val dictionaryUseCase: DictionaryUseCase,
    private val profileUseCase: ProfileUseCase,
    private var cvId: Int = -1,
    private val vacancyResponseSource: VacancyResponseSource,
    private val addResponseUseCase: SetVacancyResponseCacheUseCase,
    private val searchId: String?,
    internal val getUserResponseMotivationScenario: GetUserResponseMotivationScenario,
    private val increaseUserResponseCountScenario: IncreaseUserResponseCountScenario,
    private val resourcesManager: ResourcesManager
) : BaseViewModelImpl(), InfoCvFragmentViewModel {

    //region ------- LiveData DataModels


    override val unauthorized by lazy { MutableLiveData<Boolean>() }

    /**
     * Set once per successful loadCv, before initCv starts matching dictionaries for the same CV.
     */
    override val cvData by lazy { MutableLiveData<DataFullCv>() }
    /**
     * Holds the region whose id equals the CV's regionId, but it is searched only among the CV's
     * working regions, so it becomes null when regionId is not also listed in workingRegionIds.
     */
    override val cvRegion by lazy { MutableLiveData<DataDictionaryRegion>() }

    /**
     * Filled once by the init block, independently of any CV load.
     */
    override val listDataEducationType by lazy { MutableLiveData<List<DataEducationType>>() }

    override val errCvResponse by lazy { MutableLiveData<String>() }

    /**
     * Gets a value only after a response succeeds and the returned first vacancy id equals the
     * requested one.
     */
    private val responseToVacancy by lazy { SingleLiveEvent<Int>() }
    /**
     * Each new vacancy id in responseToVacancy switches this LiveData to the one returned by the
     * motivation scenario for that id. Because of lazy, the mapping is built on first access.
     */
    override val isSuccess: LiveData<DataResponseMotivation> by lazy {
        responseToVacancy.switchMap { vacancyId ->
            getUserResponseMotivationScenario.invoke(vacancyId, 8)
        }
    }

    //endregion

    override fun getCv(cvId: Int) {
        // The argument is passed straight on; the constructor's cvId property is neither read nor
        // updated here.
        loadCv(cvId)
    }

    /**
     * Запрос на выбранное резюме
     */
    private fun loadCv(cvId: Int) {
        // -1 means no CV is chosen; nothing is requested and the loading flag is left unchanged.
        if (cvId == -1)
            return
        isLoading().value = (true)
        // The three requests run together and succeed only if all do; one failure goes to onError
        // and shows the generic error text. On success the languages are mapped with both the
        // languages and the levels dictionaries, and the CV is also handed to editCvHandler.
        // initCv sets loading back to true for its own requests.
        compositeDisposable += Singles.zip(
            cvUseCase.getCv(cvId),
            dictionaryUseCase.getLanguagesDictionary(),
            dictionaryUseCase.getLanguageLevelsDictionary()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading().value = (false)

                    // Модель резюме
                    var cv: DataFullCv =
                        it.first.response!!.toDataModel()

                    cvData.value = (cv)
                    initCv(cv)
                    languages.value = cv.languageList?.map { language ->
                        language.toDataLanguage(it.second, it.third)
                    }

                    editCvHandler.updateCvByData(cv)
                },
                onError = {
                    it.printStackTrace()
                    getApiV3Error().value =
                        ApiV3Error("", resourcesManager.getString(R.string.error_occurred))
                    isLoading().value = (false)

                }
            )
    }

    /**
     * This and the following LiveData fields are filled only by initCv, with entries filtered to
     * those the current CV refers to.
     */
    override val countriesDictionaryData by lazy { MutableLiveData<List<DataDictionaryCountries>>() }

    override val regionsDictionaryData by lazy { MutableLiveData<List<DataDictionaryRegion>>() }
    override val specializationData by lazy { MutableLiveData<List<ApiSpecializationDictionaryEntry>>() }
    /**
     * Pair of the CV's experience year count as a string key and the matching experience-levels
     * dictionary value, or null when either is missing.
     */
    override val workiExpierenceData by lazy { MutableLiveData<Pair<String, String>>() }
    override val workingSchedule by lazy { MutableLiveData<List<ApiScheduleDictionaryEntry>>() }
    override val languages by lazy { MutableLiveData<List<DataLanguage>>() }

    /**
     * Runs at construction, so education types load even if no CV is ever requested. Errors are
     * only logged and leave the list unset.
     */
    init {
        // Справочник типов образования
        compositeDisposable += dictionaryUseCase
            .getEducationTypesDictionary()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Log.e(TAG, it.message, it)
                },
                onSuccess = { data ->
                    listDataEducationType.value = data.map { it.toDataModel() }
                }
            )
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun sha1(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-1").digest(input.toByteArray(Charsets.UTF_8))
        val result = StringBuilder(bytes.size * 2)
        bytes.forEach {
            val i = it.toInt()
            result.append("0123456789abcdef"[i shr 4 and 0x0f])
            result.append("0123456789abcdef"[i and 0x0f])
        }
        return result.toString()
    }

    //region  Методы справочников
    private fun initCv(
        dataFullCv: DataFullCv
    ) {
        // loadCv has just cleared the flag, so it is raised again until the five dictionary
        // requests finish.
        isLoading().setValue(true)

        // ЗАпросы на данные справочников
        val getObservableCountriesDictionary = dictionaryUseCase.getCountriesDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Each dictionary request is subscribed on the IO scheduler; zip below starts all five and
        // waits for every one.
        val getObservableSpecializationDictionary = dictionaryUseCase.getSpecializationDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val getObservableExperienceLevelsDictionary =
            dictionaryUseCase.getExperienceLevelsDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The full region list; the CV's working regions and its own region are both taken from
        // it.
        val getObservableRegionDictionary = dictionaryUseCase.getRegionList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val getObservableWorkingSchedule = dictionaryUseCase.getWorkScheduleDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


        // The combiner runs only when all five dictionaries have arrived; if any request fails,
        // none of the fields below are set and onError runs instead.
        compositeDisposable += Single.zip(
            getObservableCountriesDictionary,
            getObservableRegionDictionary,
            getObservableSpecializationDictionary,
            getObservableExperienceLevelsDictionary,
            getObservableWorkingSchedule
        ) { countryListDictionary, regionListDictionary, specializationDictionary, experienceLevelsDictionary, workingSchedule
            ->
            // Матчим данные
            val cvCountries = countryListDictionary.filter {
                // Keeps the country equal to citizenshipId as a list, so an unknown or null id
                // yields an empty list rather than an error.
                dataFullCv.citizenshipId == it.id
            }

            // Рабочие регионы
            val cvRegions = regionListDictionary.filter {
                // Region ids are converted with toInt before the lookup; a null workingRegionIds
                // gives an empty list. Example: ids [1, 2] against dictionary ids 1 and 3 keeps
                // only region 1.
                dataFullCv.workingRegionIds?.contains(it.id.toInt()) ?: false
            }
            // Специализация
            val cvSpecializations = specializationDictionary.filter {
                // Specialization ids are compared as they are, without conversion.
                dataFullCv.specializationIds?.contains(it.id) ?: false
            }

            // Опыт работы
            val cvExperience = dataFullCv.offerExperienceYearCount?.toString()
                ?.let { key ->
                    experienceLevelsDictionary[key]?.let { value -> key to value }
                }

            // График
            val cvSchedule = workingSchedule.filter {
                // Same matching as for regions: dictionary ids go through toInt, and a null
                // operatingScheduleIds list yields no schedules.
                dataFullCv.operatingScheduleIds?.contains(it.id.toInt()) ?: false
            }

            // Bundles the five results so that a single onSuccess can publish them in order:
            // countries, regions, specializations, experience, schedules.
            Quintuple(
                cvCountries,
                cvRegions,
                cvSpecializations,
                cvExperience,
                cvSchedule
            )

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    countriesDictionaryData.value = it.first.map { DataDictionaryCountries(it.id, it.name, it.isPermissionRequired) }
                    regionsDictionaryData.value = it.second.map { it.toDataModel() }
                    specializationData.value = it.third
                    workiExpierenceData.value = it.fourth
                    workingSchedule.value = it.fifth
                    cvRegion.value =
                        it.second.find { it.id.toInt() == dataFullCv.regionId }?.toDataModel()

                    isLoading().value = false
                },
                onError = {
                    it.printStackTrace()

                    getApiV3Error().value =
                        ApiV3Error("", resourcesManager.getString(R.string.error_occurred))
                    isLoading().value = false
                }
            )
    }

    /**
     * Отправка отклика на вакансию
     */
    override fun respondWithCv(vacancyId: Int, cvId: Int, message: String) {
        // Chain order: send the response, bump the user's response counter, reload the vacancy's
        // response data, cache it, then emit the original send result. An error at any step ends
        // in onError.
        isLoading().value = true
        val vacancyResponse = vacancyUseCase.respondWithCv(vacancyId, cvId, message)
            .doOnSuccess {
                // увеличиваем счётчик откликов пользователя
                increaseUserResponseCountScenario.invoke()
            }
            .flatMap { vacancyResponse ->

                loadResponse(vacancyId)
                    .flatMap {
                        // The first reload's result is discarded; only this second reload is
                        // cached.
                        loadResponse(vacancyId)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { response ->
                        response.value?.let { response ->
                            addResponseUseCase.invoke(vacancyId, response)
                        }
                    }
                    .observeOn(Schedulers.io())
                    .map {
                        vacancyResponse
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // When extractV3Error returns null, only the loading flag is cleared and no error or
        // analytics event is sent.
        compositeDisposable += vacancyResponse
            .subscribeBy(
                onError = { throwable ->
                    isLoading().value = false
                    val error = ApiErrorProcessor.extractV3Error(throwable)
                    error?.let { apiV3Error ->
                        sendAnalyticsShowErrors(apiV3Error, vacancyId, cvId)
                        // Analytics is logged before the error is published, using the same error
                        // object.
                        getApiV3Error().value = apiV3Error
                    }
                },
                onSuccess = { response ->
                    isLoading().value = false
                    if (response.response!!.vacancy.first().id == vacancyId) {
                        // Triggers isSuccess for this vacancy.
                        responseToVacancy.value = vacancyId
                        sendAnalyticsSuccessRespond(vacancyId, cvId)
                    }
                }
            )
    }

    /**
     * Загрузка информации об отклике
     */
    private fun loadResponse(vacancyId: Int): Single<Optional<DataSearchResponse>> {
        // Asks only for the response field of the vacancy; the result is wrapped as Optional, so a
        // vacancy without a response gives an empty value, and the caching step skips it.
        return vacancyUseCase.getVacancy(
            vacancyId,
            listOf(ApiV4Vacancy.FIELD_RESPONSE)
        )
            .map { it.toDataModel().response.asOptional() }
    }

    /**
     * A LinkedHashMap keeps the keys in insertion order for the logged event.
     */
    private fun sendAnalyticsShowErrors(apiV3Error: ApiV3Error, vacancyId: Int, cvId: Int) {
        analyticWrapper.logEvent(
            TAG,
            "FILL-RESUME-FORM_SHOW_ERRORS",
            LinkedHashMap<String, Any>().apply {
                put("vacancy_id", vacancyId)
                put("resume_id", cvId)
                put("errors", apiV3Error.toAnalyticsString())
            }
        )
    }

    /**
     * search_id is added only when the screen was opened with a non-null searchId.
     */
    private fun sendAnalyticsSuccessRespond(vacancyId: Int, cvId: Int) {
        val map = mutableMapOf<String, Any>()
        map["vacancy_id"] = vacancyId
        map["resume_id"] = cvId
        searchId?.let { map["search_id"] = it }
        analyticWrapper.logEvent(TAG, "VACANCY_SUCCESS_RESPONSE", map)
    }

    companion object {
        /**
         * Used as the log tag and as the source tag for both analytics events.
         */
        private const val TAG = "CvFragmentViewModelImpl"
    }
}
