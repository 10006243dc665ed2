/*
 * Backs the screen that edits the personal-data part of a CV, keeping it in step with the shared
 * EditCvHandler and EditCvPersonalDataHandler. The init block subscribes to both handlers with
 * observeForever, and onCleared removes the same observers. Each non-null CV from EditCvHandler
 * starts initCv. initCv loads the region and country dictionaries together, matches the CV's
 * region and citizenship ids, and then, for regions with metro, loads stations and writes the
 * chosen ones back into EditCvPersonalDataHandler, whose observers echo them into this class's
 * LiveData. savePersonalData creates or edits the CV depending on whether it has an id, and
 * checkReadyToPublish reports missing fields through fillingErrorsData.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.cv.toFullCvRequestPersonalData
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.filter.metrostation.toDataModel
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandler
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment

class CvEditPersonalDataFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val dictionaryUseCase: DictionaryUseCase,
    private val cvUseCase: CvUseCase,
    private val editCvPersonalDataHandler: EditCvPersonalDataHandler,
) : BaseViewModelImpl(), CvEditPersonalDataFragmentViewModel {

    /**
     * Both values come from saveParams; with the defaults, -1 fails the vacancyId > 0 check, so no
     * analytics are sent until saveParams runs.
     */
    private var isSendAnalytics: Boolean = false
    private var vacancyId: Int = -1
    /**
     * Set only after a successful save, and read by sendAnalyticsCreateCvSuccess before it falls
     * back to cvData.
     */
    private var savedCvId: Long? = null

    /**
     * Filled only from cvDataHandlerObserver, and only for a non-null CV.
     */
    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData() }
    /**
     * Written directly in initCv, and also through the region observer when the handler's region
     * changes.
     */
    override val cvRegionData: MutableLiveData<DataDictionaryRegion> by lazy { MutableLiveData() }
    override val cvMetroStationsData: MutableLiveData<List<DataMetroStation>> by lazy { MutableLiveData() }
    override val cvCitizenshipData: MutableLiveData<ApiCountryDictionaryEntry> by lazy { MutableLiveData() }
    override val regionsDictionaryData: MutableLiveData<List<DataDictionaryRegion>> by lazy { MutableLiveData() }
    override val metroStationDictionaryData: MutableLiveData<List<ApiV3MetroStation>> by lazy { MutableLiveData() }
    override val countriesDictionaryData: MutableLiveData<List<ApiCountryDictionaryEntry>> by lazy { MutableLiveData() }
    /**
     * Keyed by field name; an empty map means the local check found nothing missing.
     */
    override val fillingErrorsData: MutableLiveData<HashMap<String, String>> by lazy { MutableLiveData() }

    /**
     * One-shot signal fired after a save succeeds, alongside isSuccessSavePersonalData.
     */
    override val savedData: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }
    override val isSuccessSavePersonalData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    override val isErrorSavePersonalData: MutableLiveData<ApiV3Error> by lazy { MutableLiveData() }
    override val error: SingleLiveEvent<ErrorType> by lazy { SingleLiveEvent() }

    /**
     * A null CV skips initCv, but selectedBirthDate is still assigned, to the current date when
     * the CV or its birthDate is null, so the lateinit field gets a value on the first emission.
     */
    private val cvDataHandlerObserver: Observer<DataFullCv> by lazy {
        Observer { cv ->
            cv?.let {
                cvData.value = cv
                initCv(cv)
            }
            selectedBirthDate = cv?.birthDate ?: Date()
        }
    }
    /**
     * Forwards the handler's selected stations as they are, including the list written by
     * loadMetroStations.
     */
    private val editCvHandlerMetroObserver: Observer<List<DataMetroStation>> by lazy {
        Observer { metroStations ->
            cvMetroStationsData.value = metroStations
        }
    }

    /**
     * postValue defers delivery to the main thread, so the handler's region may be changed from
     * any thread.
     */
    private val editPersonalDataHandlerCityObserver: Observer<DataDictionaryRegion> by lazy {
        Observer { region ->
            cvRegionData.postValue(region)
        }
    }
    /**
     * Reading it before the first CV emission or onBirthDateChanged throws
     * UninitializedPropertyAccessException; savePersonalData takes a same-named parameter and does
     * not read this field.
     */
    internal lateinit var selectedBirthDate: Date

    /**
     * observeForever has no lifecycle owner, so each registration must be removed in onCleared; if
     * a handler already holds a value, it is delivered at once and initCv can run during
     * construction.
     */
    init {

        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.observeForever(
            editCvHandlerMetroObserver
        )
        editCvPersonalDataHandler.region.observeForever(
            editPersonalDataHandlerCityObserver
        )

    }

    /**
     * Stores the context that the analytics helpers check before reporting.
     */
    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    /**
     * Unregisters exactly the observers added in init; otherwise the handlers would keep this
     * ViewModel reachable after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.removeObserver(
            editCvHandlerMetroObserver
        )
        editCvPersonalDataHandler.region.removeObserver(
            editPersonalDataHandlerCityObserver
        )
    }

    /**
     * Sets isLoading and zips the region and country requests, so the combining step runs only
     * after both succeed, and a failure in either goes to onError; each doOnSuccess first
     * publishes its full dictionary for pickers.
     */
    internal fun initCv(dataFullCv: DataFullCv) {

        isLoading.value = true
        compositeDisposable += dictionaryUseCase.getRegionList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { list ->
                list?.let {
                    // Region entries are converted to the data model, while the zip step below
                    // still matches against the raw entries.
                    regionsDictionaryData.value = list.map { apiRegion ->
                        apiRegion.toDataModel()
                    }
                }
            }
            .zipWith(
                dictionaryUseCase.getCountriesDictionary()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { list ->
                        countriesDictionaryData.value = list
                    },
                { regions, countries ->
                    val region = regions.firstOrNull {
                        (dataFullCv.regionId
                            ?: -1) == it.id.toInt()
                    }
                    // A null citizenshipId becomes -1, so it matches only an entry with id -1; the
                    // same applies to regionId above, where regionId 5 selects the region whose
                    // id.toInt() is 5.
                    val citizenship = countries.firstOrNull {
                        (dataFullCv.citizenshipId ?: -1) == it.id
                    }
                    // Either side may be null when no dictionary entry matched.
                    Pair(region, citizenship)
                },
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    apiV3Error.value = ApiV3Error(
                        "",
                        App.appContext.getString(R.string.error_occurred)
                    )
                    isLoading.value = false
                },
                onSuccess = { data ->
                    data.second?.let { countries ->
                        cvCitizenshipData.value = countries
                    }
                    data.first?.let { region ->
                        cvRegionData.value = region.toDataModel()
                        // isLoading stays true here while stations load; loadMetroStations clears
                        // it in both of its callbacks.
                        if (region.hasMetro) {
                            loadMetroStations(dataFullCv, region.toDataModel())
                        } else {
                            isLoading.value = false
                        }
                    }
                    if (data.first == null) {
                        // With no matched region the let block is skipped, so loading must be
                        // cleared here, or the screen would stay busy.
                        isLoading.value = false
                    }
                }
            )
    }

    /**
     * Loads the region's stations, publishes the full list, then updates the handler, whose
     * observers feed cvRegionData and cvMetroStationsData.
     */
    private fun loadMetroStations(dataFullCv: DataFullCv, region: DataDictionaryRegion) {

        compositeDisposable += dictionaryUseCase.getMetroStations(region.id.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.response }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    apiV3Error.value = ApiV3Error(
                        "",
                        App.appContext.getString(R.string.error_occurred)
                    )
                    isLoading.value = false
                },
                onSuccess = {
                    val selectedMetroStations = dataFullCv.metroIds?.toList() ?: listOf()
                    metroStationDictionaryData.value = it
                    isLoading.value = false
                    editCvPersonalDataHandler.region.value = region
                    editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value = it
                        .filter {
                            // Keeps only stations whose ids appear in the CV's metroIds; with
                            // metroIds [3, 7] and stations 1, 3 and 5, only station 3 remains.
                            it.id in selectedMetroStations
                        }.map {
                            it.toDataModel()
                        }
                }
            )
    }

    /**
     * Merges the form values into the handler's current CV and sends it; metro stations, region
     * and citizenship come from LiveData rather than from parameters.
     */
    override fun savePersonalData(
        lastName: String,
        firstName: String,
        middleName: String,
        phone: String?,
        email: String?,
        selectedBirthDate: Date?,
        isMale: Boolean,
        isMarried: Boolean,
        isHasChildren: Boolean,
        isPermission: Boolean,
        regionIsEmpty: Boolean,
    ) {
        // With no CV in the handler, nothing is sent and isLoading is not touched.
        val cv = editCvHandler.cvData.value ?: return
        val isNewCv = cv.id == null
        isLoading.value = true
        // The request is built the same way for both calls; only the endpoint, and the id for
        // edits, differ.
        compositeDisposable += (if (isNewCv) {
            cvUseCase.createCv(
                cv.toFullCvRequestPersonalData(
                    lastName = lastName,
                    firstName = firstName,
                    patronymic = middleName,
                    phone = phone,
                    email = email,
                    isMale = isMale,
                    isMarried = isMarried,
                    isHasChildren = isHasChildren,
                    metroIds = editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value
                        ?.mapNotNull { it.id },
                    birthDate = selectedBirthDate,
                    regionId = if (regionIsEmpty) {
                        // An empty region is sent as 0 rather than null.
                        0
                    } else {
                        // Otherwise the currently selected region's id, or null if none was
                        // chosen.
                        cvRegionData.value?.id?.toInt()
                    },
                    citizenshipId = cvCitizenshipData.value?.id,
                    isPermission = isPermission
                )
            )
        } else {
            // isNewCv is false here, so cv.id was non-null when read above.
            cvUseCase.editCv(
                cv.id!!,
                cv.toFullCvRequestPersonalData(
                    lastName = lastName,
                    firstName = firstName,
                    patronymic = middleName,
                    phone = phone,
                    email = email,
                    isMale = isMale,
                    isMarried = isMarried,
                    isHasChildren = isHasChildren,
                    metroIds = editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value
                        ?.mapNotNull { it.id },
                    birthDate = selectedBirthDate,
                    regionId = if (regionIsEmpty) {
                        0
                    } else {
                        cvRegionData.value?.id?.toInt()
                    },
                    citizenshipId = cvCitizenshipData.value?.id,
                    isPermission = isPermission
                )
            )
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    val error = ApiErrorProcessor.extractV3CvError(it)
                    if (isNewCv) {
                        // Error analytics are sent only for creation, not for edits.
                        sendAnalyticsCvCreateError(error)
                    }
                    apiV3Error.value = error
                    it.printStackTrace()
                },
                onSuccess = {
                    isLoading.value = false
                    // An error map whose first value is "false" still means success
                    if (it.response.error != null &&
                        it.response.error?.entries?.firstOrNull()?.value.toString() != "false"
                    ) {
                        // A response-level error map goes through the same extraction and
                        // reporting as a transport error.
                        val error = ApiErrorProcessor.extractV3CvError(it.response)
                        if (isNewCv) {
                            sendAnalyticsCvCreateError(error)
                        }
                        apiV3Error.value = error
                    } else {
                        // Refreshes the shared CV by the id in the response, which may be null.
                        editCvHandler.updateCvById(it.response.meta?.id)
                        isSuccessSavePersonalData.value = true
                        savedData.call()
                        // Analytics here use the id from the response meta, falling back to cvData.
                        savedCvId = it.response.meta?.id?.toLong()
                        // Runs after savedCvId is set, so the new id can be reported.
                        sendAnalyticsCreateCvSuccess()
                    }
                }
            )
    }

    override fun onCitizenshipChanged(country: ApiCountryDictionaryEntry) {
        cvCitizenshipData.value = country
    }

    override fun onBirthDateChanged(birthDate: Date) {
        selectedBirthDate = birthDate
    }

    /**
     * An id of -1 is treated like a missing id, so such a CV gets the local check.
     */
    override fun checkReadyToPublish() {
        val id = cvData.value?.id
        if (id != null && id != -1L) {
            checkToOldCv()
        } else {
            checkToNewCv()
        }
    }

    /**
     * Checks only the stored CV, not unsaved form input; each missing field adds a message under
     * its key.
     */
    private fun checkToNewCv() {
        val error = hashMapOf<String, String>()

        val cvData = cvData.value
        // Phone and email are flagged together only when both are empty; filling either one clears
        // both errors.
        if (cvData?.phone.isNullOrEmpty() && cvData?.email.isNullOrEmpty())
            error["phone"] = "Поле \" Телефон\" должно быть заполнено"

        if (cvData?.email.isNullOrEmpty() && cvData?.phone.isNullOrEmpty())
            error["email"] = "Поле \" Email\" должно быть заполнено"

        if (cvData?.name.isNullOrEmpty())
            error["name"] = "Поле \" Имя\" должно быть заполнено"

        if (cvData?.surname.isNullOrEmpty())
            error["surname"] = "Поле \" Фамилия\" должно быть заполнено"

        if (cvData?.birthDate == null) error["birthDate"] = "Поле \" Дата рождения\" должно быть заполнено"

        // Published even when empty, which clears errors shown earlier.
        fillingErrorsData.value = error
    }

    private fun checkToOldCv() {
        // Called only from checkReadyToPublish after it has seen a non-null id.
        val cvId = cvData.value?.id?.toInt()
        isLoading.value = true
        compositeDisposable += cvUseCase.getCv(cvId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { it ->
                    isLoading.value = false
                    val errors = it.response.meta?.fillErrors
                    if (errors != null && errors.keys.isNotEmpty()) {
                        // A null or empty error map publishes nothing, so earlier errors stay in
                        // fillingErrorsData.
                        checkToModule(errors)
                    }
                },
                onError = {
                    it.printStackTrace()
                    apiV3Error.value = ApiV3Error(
                        "",
                        App.appContext.getString(R.string.error_occurred)
                    )
                    isLoading.value = false
                }
            )
    }

    /**
     * Keeps only the server errors for fields on this screen and drops the rest; values are
     * stringified.
     */
    private fun checkToModule(fieldErrorKeys: HashMap<String, Any>) {
        val error = hashMapOf<String, String>()
        fieldErrorKeys.forEach {
            if (it.key in listOf(
                    "name",
                    "secondName",
                    "surname",
                    "phone",
                    "email",
                    "birthDate"
                )
            ) {
                error[it.key] = it.value.toString()
            }
        }
        fillingErrorsData.value = error
    }

    /**
     * Reports a creation error only when analytics are enabled, vacancyId is positive and cvData
     * holds a positive id; a null id becomes -1 and is skipped.
     */
    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = vacancyId
        val cvId = cvData.value?.id ?: -1L

        // A null error is replaced by an empty ApiV3Error so the report still has an object.
        val error = apiV3Error ?: ApiV3Error("", "")

        if (
            isSendAnalytics
            && vacancyId > 0
            && cvId > 0L
        ) {
            CvFragment.sendAnalyticsCreateResumeErrors(
                analyticsProcessor = abTestAnalyticsManager,
                apiV3Error = error,
                vacancyId = vacancyId,
                cvId = cvId.toInt(),
            )
        }
    }

    /**
     * Prefers the id from the save response, then cvData; for example savedCvId 42 reports 42,
     * while both being null gives -1 and nothing is sent.
     */
    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = vacancyId
        val cvId = savedCvId ?: cvData.value?.id ?: -1L

        if (
            isSendAnalytics
            && vacancyId > 0
            && cvId > 0L
        ) {
            CvFragment.sendAnalyticsCreateResumeSuccess(
                analyticsProcessor = abTestAnalyticsManager,
                vacancyId = vacancyId,
                cvId = cvId.toInt(),
            )
        }
    }
}
