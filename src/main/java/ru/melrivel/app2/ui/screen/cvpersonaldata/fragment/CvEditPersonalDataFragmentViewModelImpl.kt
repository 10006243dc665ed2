/*
 * Backs the personal-data step of CV editing. It mirrors the shared CV, the selected region and
 * the selected metro stations, which the two edit handlers hold, into its own LiveData. When a CV
 * arrives it loads the region and country dictionaries, plus metro stations for a region that has
 * a metro, to resolve the CV's stored ids. It saves edited fields by creating or editing the CV.
 * Handler observers are attached in init and removed in onCleared, and each Rx request is added to
 * compositeDisposable and drives isLoading, reporting failures through apiV3Error.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldata.fragment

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
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler
import ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandler
import ru.melrivel.app2.shared.mapper.cv.toFullCvRequestPersonalData
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.cv.fragment.CvFragment
import java.util.Date
import java.util.HashMap

/**
 * Readiness checks fill fillingErrorsData, either locally for a new CV or from the server's fill
 * errors for an existing one, and saveParams should run before a save so that analytics can be
 * sent.
 */
class CvEditPersonalDataFragmentViewModelImpl(
    private val editCvHandler: EditCvHandler,
    private val dictionaryUseCase: DictionaryUseCase,
    private val cvUseCase: CvUseCase,
    private val editCvPersonalDataHandler: EditCvPersonalDataHandler,
    private val resourcesManager: ResourcesManager
) : BaseViewModelImpl(),
    CvEditPersonalDataFragmentViewModel {
    override val cvData: MutableLiveData<DataFullCv> by lazy { MutableLiveData() }
    override val cvRegionData: MutableLiveData<DataDictionaryRegion> by lazy { MutableLiveData() }
    override val cvMetroStationsData: MutableLiveData<List<DataMetroStation>> by lazy { MutableLiveData() }
    override val cvCitizenshipData: MutableLiveData<ApiCountryDictionaryEntry> by lazy { MutableLiveData() }
    override val regionsDictionaryData: MutableLiveData<List<DataDictionaryRegion>> by lazy { MutableLiveData() }
    override val metroStationDictionaryData: MutableLiveData<List<ApiV3MetroStation>> by lazy { MutableLiveData() }
    override val countriesDictionaryData: MutableLiveData<List<ApiCountryDictionaryEntry>> by lazy { MutableLiveData() }
    override val fillingErrorsData: MutableLiveData<HashMap<String, String>> by lazy { MutableLiveData() }
    /**
     * Fired once through call() after each successful save, so the view reacts a single time
     * rather than again on resubscription.
     */
    override val savedData: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }
    override val isSuccessSavePersonalData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    override val isErrorSavePersonalData: MutableLiveData<ApiV3Error> by lazy { MutableLiveData() }
    override val error: SingleLiveEvent<ErrorType> by lazy { SingleLiveEvent() }

    /**
     * A non-null CV is published and starts dictionary loading. The birth date resets to the CV's
     * value, or to the current date when the CV or its date is null.
     */
    private val cvDataHandlerObserver: Observer<DataFullCv?> by lazy {
        Observer {
            it?.let {
                cvData.value = it
                initCv(it)
            }
            selectedBirthDate = it?.birthDate ?: Date()
        }
    }

    private val editCvHandlerMetroObserver: Observer<List<DataMetroStation>> by lazy {
        Observer {
            cvMetroStationsData.value = it
        }
    }

    private val editPersonalDataHandlerCityObserver: Observer<DataDictionaryRegion> by lazy {
        Observer {
            // postValue hands the region to the main thread asynchronously, so this observer can
            // be fed from any thread.
            cvRegionData.postValue(it)
        }
    }

    /**
     * The -1 default keeps both analytics senders silent, since they require vacancyId > 0 until
     * saveParams stores a positive id.
     */
    private var vacancyId = -1
    private var isSendAnalytics = false
    /**
     * Set from the CV or by onBirthDateChanged; savePersonalData takes its own selectedBirthDate
     * parameter, which shadows this field.
     */
    private var selectedBirthDate: Date? = null
    /**
     * Id returned by the last successful save, preferred by sendAnalyticsCreateCvSuccess over the
     * CV's own id.
     */
    private var savedCvId: Long? = null

    init {
        // observeForever is used because a view model has no lifecycle owner, so these must be
        // removed in onCleared. LiveData also delivers any value already held, so a CV present in
        // the handler starts initCv during construction.
        editCvHandler.cvData.observeForever(cvDataHandlerObserver)
        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.observeForever(editCvHandlerMetroObserver)
        editCvPersonalDataHandler.region.observeForever(editPersonalDataHandlerCityObserver)
    }

    override fun saveParams(vacancyId: Int, isSendAnalytics: Boolean) {
        this.vacancyId = vacancyId
        this.isSendAnalytics = isSendAnalytics
    }

    override fun onCleared() {
        super.onCleared()
        editCvHandler.cvData.removeObserver(cvDataHandlerObserver)
        editCvPersonalDataHandler.cvPersonalDataMetroStationsData.removeObserver(editCvHandlerMetroObserver)
        editCvPersonalDataHandler.region.removeObserver(editPersonalDataHandlerCityObserver)
    }

    /**
     * Each dictionary Single publishes its full list in doOnSuccess on the main thread, then zip
     * pairs the two lists to find the CV's region and citizenship. If either request fails, zip
     * reports a single error.
     */
    private fun initCv(dataFullCv: DataFullCv) {
        isLoading.value = true
        val dictionaryRegionsSingle = dictionaryUseCase.getRegionList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { it?.let { regionsDictionaryData.value = it.map { it.toDataModel() } } }
        val dictionaryCountriesSingle = dictionaryUseCase.getCountriesDictionary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { countriesDictionaryData.value = it }
        compositeDisposable += Single.zip(dictionaryRegionsSingle, dictionaryCountriesSingle) { regions, countries ->
            val cvRegion = regions.find { (dataFullCv.regionId ?: -1) == it.id.toInt() }
            val cvCountry = countries.find { (dataFullCv.citizenshipId ?: -1) == it.id }
            Pair(cvRegion, cvCountry)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    apiV3Error.value = ApiV3Error("", resourcesManager.getString(R.string.error_occurred))
                    isLoading.value = false
                },
                onSuccess = { (region, country) ->
                    country?.let { cvCitizenshipData.value = it }
                    region?.let {
                        // Each branch ends loading unless metro stations still have to be fetched,
                        // in which case loadMetroStations clears the flag.
                        cvRegionData.value = region.toDataModel()
                        // Only regions that have a metro trigger a station request.
                        if (region.hasMetro) {
                            loadMetroStations(dataFullCv, it.toDataModel())
                        } else {
                            isLoading.value = false
                        }
                    } ?: run { isLoading.value = false }
                }
            )
    }

    private fun loadMetroStations(dataFullCv: DataFullCv, dataDictionaryRegion: DataDictionaryRegion) {
        // On success the full station list is published, then the region and the CV's chosen
        // stations are written into the handler. Its observers echo them back into cvRegionData
        // and cvMetroStationsData.
        compositeDisposable += dictionaryUseCase.getMetroStations(dataDictionaryRegion.id.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.response }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    apiV3Error.value = ApiV3Error("", resourcesManager.getString(R.string.error_occurred))
                    isLoading.value = false
                },
                onSuccess = {
                    val metroIds = dataFullCv.metroIds ?: emptyList()
                    metroStationDictionaryData.value = it
                    isLoading.value = false
                    editCvPersonalDataHandler.region.value = dataDictionaryRegion
                    editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value =
                        it.filter { station -> metroIds.contains(station.id) }.map { station -> station.toDataModel() }
                }
            )
    }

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
        regionIsEmpty: Boolean
    ) {
        // Without a CV in the handler the save is skipped quietly, and the loading flag is never
        // raised.
        val cvData = editCvHandler.cvData.value ?: return
        val cvId = cvData.id
        // A null id means the CV does not exist on the server yet, so createCv is used. Otherwise
        // editCv receives the id, which is non-null on that branch.
        val isAddCv = cvId == null
        isLoading.value = true
        // Stations without an id are dropped. The list is null when the handler holds no
        // selection.
        val metroStations = editCvPersonalDataHandler.cvPersonalDataMetroStationsData.value?.mapNotNull { it.id }?.toMutableList()
        // When the region field is empty, 0 is sent instead of the selected id. Otherwise the id
        // is null when no region was resolved.
        val regionId = if (regionIsEmpty) 0 else cvRegionData.value?.id?.toInt()
        val citizenshipId = cvCitizenshipData.value?.id
        val request = cvData.toFullCvRequestPersonalData(
            lastName,
            firstName,
            middleName,
            phone,
            email,
            isMale,
            isMarried,
            isHasChildren,
            selectedBirthDate,
            metroStations,
            regionId,
            citizenshipId,
            isPermission
        )
        val saveCvSingle = if (isAddCv) cvUseCase.createCv(request) else cvUseCase.editCv(cvId!!, request)
        compositeDisposable += saveCvSingle.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    val apiError = ApiErrorProcessor.extractV3CvError(it)
                    if (isAddCv) {
                        // Create failures are reported to analytics, while edit failures only
                        // reach apiV3Error.
                        sendAnalyticsCvCreateError(apiError)
                    }
                    apiV3Error.value = apiError
                    it.printStackTrace()
                },
                onSuccess = {
                    isLoading.value = false
                    // A non-empty error map whose first value is "false" still counts as success
                    if (it.response?.error == null || (it.response?.error?.entries?.isNullOrEmpty() == false && it.response?.error?.entries?.first()?.value.toString() == "false")) {
                        // The handler reloads the CV by the returned id. savedCvId is stored
                        // before the analytics call because that call reads it.
                        editCvHandler.updateCvById(it.response?.meta?.id)
                        isSuccessSavePersonalData.value = true
                        savedData.call()
                        savedCvId = it.response?.meta?.id?.toLong()
                        sendAnalyticsCreateCvSuccess()
                    } else {
                        // The failure is extracted from the response body rather than from a
                        // thrown exception. It is still routed to create analytics and apiV3Error
                        // like a transport error.
                        val error = ApiErrorProcessor.extractV3CvError(it.response!!)
                        if (isAddCv) {
                            sendAnalyticsCvCreateError(error)
                        }
                        apiV3Error.value = error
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

    override fun checkReadyToPublish() {
        // Only a CV with a real id, meaning neither null nor -1, is checked by the server.
        // Anything else is validated locally from the cached cvData.
        if (cvData.value?.id != null && cvData.value?.id != -1L) checkToOldCv() else checkToNewCv()
    }

    private fun checkToNewCv() {
        val errors = HashMap<String, String>()

        // Phone and email are flagged together only when both are empty, so filling either one
        // clears both errors.
        if (cvData.value?.phone.isNullOrEmpty() && cvData.value?.email.isNullOrEmpty())
            errors["phone"] = "Поле \" Телефон\" должно быть заполнено"

        if (cvData.value?.email.isNullOrEmpty() && cvData.value?.phone.isNullOrEmpty())
            errors["email"] = "Поле \" Email\" должно быть заполнено"

        if (cvData.value?.name.isNullOrEmpty())
            errors["name"] = "Поле \" Имя\" должно быть заполнено"

        if (cvData.value?.surname.isNullOrEmpty())
            errors["surname"] = "Поле \" Фамилия\" должно быть заполнено"
        if (cvData.value?.birthDate == null)
            errors["birthDate"] = "Поле \" Дата рождения\" должно быть заполнено"

        // The new map replaces earlier errors, and an empty map means every required field is
        // present.
        fillingErrorsData.value = errors
    }

    private fun checkToOldCv() {
        val cvId = cvData.value?.id?.toInt()
        isLoading.value = true
        // Reached only when cvData's id is non-null, so the forced unwrap holds on this path.
        compositeDisposable += cvUseCase.getCv(cvId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    apiV3Error.value = ApiV3Error("", resourcesManager.getString(R.string.error_occurred))
                    isLoading.value = false
                },
                onSuccess = {
                    isLoading.value = false
                    it.response?.meta?.let { meta ->
                        val fillError = meta.fillErrors
                        // When the server reports no fill errors, fillingErrorsData is left
                        // unchanged.
                        if (fillError.keys.size != 0) {
                            checkToModule(fillError)
                        }
                    }
                }
            )
    }

    private fun checkToModule(fillError: HashMap<String, Any?>) {
        val errors = HashMap<String, String>()
        // Only personal-data keys are kept, and their values are turned into strings. For {"name":
        // "msg", "experience": "msg"}, only the name entry reaches the view.
        fillError.forEach {
            when (it.key) {
                "name", "secondName", "surname", "phone", "email", "birthDate" -> {
                    errors[it.key] = it.value.toString()
                }
            }
        }
        fillingErrorsData.value = errors
    }

    private fun sendAnalyticsCvCreateError(apiV3Error: ApiV3Error?) {
        val vacancyId = vacancyId
        // Analytics is sent only when enabled by saveParams and when both vacancyId and the CV id
        // are positive. A missing CV id becomes -1 and blocks sending.
        val cvId = cvData.value?.id ?: -1
        // A null error is replaced by an empty ApiV3Error, so the analytics call always receives
        // an object.
        val error = apiV3Error ?: ApiV3Error("", "")
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeErrors(analyticWrapper, error, vacancyId, cvId.toInt())
        }
    }

    private fun sendAnalyticsCreateCvSuccess() {
        val vacancyId = vacancyId
        // The id from the save response wins, then the CV's id, and -1 blocks sending.
        val cvId = savedCvId ?: cvData.value?.id ?: -1
        if (isSendAnalytics && vacancyId > 0 && cvId > 0) {
            CvFragment.sendAnalyticsCreateResumeSuccess(analyticWrapper, vacancyId, cvId.toInt())
        }
    }
}
