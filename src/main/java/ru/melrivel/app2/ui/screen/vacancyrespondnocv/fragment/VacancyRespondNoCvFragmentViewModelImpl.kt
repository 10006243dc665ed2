/*
 * Drives a quick response form for one vacancy when the user has no CV. At start it loads the
 * experience-level dictionary and the location of the filtered region, copies the shared handler's
 * position and region into its own LiveData, and then watches auth data to show or hide a
 * registration button and load the profile. expressRespond sends the form through an authenticated
 * or an anonymous call. A successful send then runs through getAuth, subscribeFirebase and
 * setSuccessResponse, which caches the vacancy response and fires responseToVacancy so the
 * motivation LiveData loads. If an anonymous send is rejected because the e-mail or phone is
 * already registered, a login code is sent and the form data is parked, then resubmitted once a
 * signed-in profile loads.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.appsflyer.AppsFlyerLib

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Date

import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.cv.ExpressRespondData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.models.responds.NoCvRespond
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ExpressResumeResponse
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.Sha1Encoder
import ru.melrivel.app2.components.utils.extensions.getValue
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import ru.melrivel.app2.features.auth.domain.usecase.SaveAuthDataUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SetAuthEventUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SubscribeAuthEventUseCase
import ru.melrivel.app2.features.rating.expirement.nps.responds.VacancyRespondsNpsExperiment
import ru.melrivel.app2.features.dranetra.domain.scenario.GetUserResponseMotivationScenario
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SetVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
import ru.melrivel.app2.shared.repository.authdata.AuthEvent
import ru.melrivel.app2.shared.scenarios.IncreaseUserResponseCountScenario
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.filter.city.GetCityFilterUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.GetDalmeNixUseCase
import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * vacancyId is the vacancy being answered and is used for every analytics event and for the final
 * response fetch; searchId, when not null, is added to every analytics event;
 * subscribeAuthEventUseCase is used only once in init, so it is not kept as a property.
 */
class VacancyRespondNoCvFragmentViewModelImpl(
    private val vacancyId: Int,
    private val authData: GetAuthDataUseCase,
    private val profileUseCase: ProfileUseCase,
    private val vacancyUseCase: VacancyUseCase,
    private val dictionaryUseCase: DictionaryUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    private val respondNoCvHandler: RespondNoCvHandler,
    private val cvUseCase: CvUseCase,
    private val vacancyResponseUseCase: SetVacancyResponseCacheUseCase,
    private val getDalmeNix: GetDalmeNixUseCase,
    private val searchId: String?,
    private val getTokenUseCase: GetPushTokenUseCase,
    private val getCityFilterUseCase: GetCityFilterUseCase,
    private val getUserResponseMotivationScenario: GetUserResponseMotivationScenario,
    private val increaseUserResponseCountScenario: IncreaseUserResponseCountScenario,
    private val resourcesManager: ResourcesManager,
    private val rootCoordinator: RootCoordinator,
    private val codeSendUseCase: SendCodeVerifiedScenario,
    subscribeAuthEventUseCase: SubscribeAuthEventUseCase,
    private val saveAuthDataUseCase: SaveAuthDataUseCase,
    private val setAuthEventUseCase: SetAuthEventUseCase
) :
    BaseViewModelImpl(),
    VacancyRespondNoCvFragmentViewModel {

    private val experienceLevelsDictionaryData: MutableLiveData<Map<String, String>> = MutableLiveData()
    private val positionData: MutableLiveData<String> = MutableLiveData()
    private val profileData: MutableLiveData<DataProfile> = MutableLiveData()

    private val regionData: MutableLiveData<DataDictionaryRegion> = MutableLiveData()
    /**
     * Becomes true on the first REGISTRATION auth event and is never reset. It decides which
     * analytics event an authenticated send logs.
     */
    private var registrationCompleted = false

    private val showRespondWithCv: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Written only by updateSuccessResponse, with the vacancy id, once the whole success chain has
     * finished.
     */
    private val responseToVacancy by lazy { SingleLiveEvent<Int>() }
    /**
     * switchMap swaps to a fresh scenario LiveData for each id that arrives. Like any switchMap
     * result, it follows its source only while isSuccess has an active observer.
     */
    private val successMotivation: LiveData<DataResponseMotivation> by lazy {
        responseToVacancy.switchMap { vacancyId ->
            getUserResponseMotivationScenario(vacancyId, 8)
        }
    }
    /**
     * Maps a field name to its error text. It is filled by showFieldErrors from the server's error
     * message.
     */
    private val fieldWithError = MutableLiveData<Map<String, String>>()

    /**
     * The observers are kept in fields so that onCleared can remove the same instances it added
     * with observeForever.
     */
    private val regionObserver: Observer<DataDictionaryRegion> = Observer { regionData.value = it }
    private val positionObserver: Observer<String> = Observer { positionData.value = it }
    private val authObserver = Observer<DataAuthInfo?> { onDataAuthInfoChanged(it) }

    /**
     * Holds the form data of an anonymous send that was rejected because the login already exists.
     * It is resubmitted after a profile loads for the signed-in user, and cleared when it is
     * retried or when the user taps login.
     */
    private var pendingRespondData: ExpressRespondData? = null

    /**
     * Receives true when auth data is present and false when it is null.
     */
    private val registrationButtonTrigger: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Inverts the trigger, so the registration button shows only while there is no auth data.
     */
    private val showRegistrationButton: LiveData<Boolean> =
        registrationButtonTrigger.map { !it }

    /**
     * Resolved on first access. It is null when the manager has no experiment under that key or
     * returns a different type.
     */
    private val respondsDalmeNix: VacancyRespondsNpsExperiment? by lazy {
        getDalmeNix
            .dalmeNixManager
            .getExperiment("VacancyRespondsNpsExperiment") as? VacancyRespondsNpsExperiment
    }

    override fun getExperienceLevelsDictionaryData(): MutableLiveData<Map<String, String>> = experienceLevelsDictionaryData

    override fun getPositionData(): LiveData<String> = positionData

    override fun getProfileData(): LiveData<DataProfile> = profileData

    override fun getRegionData(): LiveData<DataDictionaryRegion> = regionData

    override fun getShowRespondWithCv(): LiveData<Unit> = showRespondWithCv

    override fun isSuccess(): LiveData<DataResponseMotivation> = successMotivation

    override fun getFieldWithError(): LiveData<Map<String, String>> = fieldWithError

    override fun getShowRegistrationButton(): LiveData<Boolean> = showRegistrationButton

    init {
        isLoading().value = true

        // The dictionary fetch never fails on its own, because errors become an empty map. After
        // it, the region id of the city filter is resolved to a location, and that result is
        // discarded. Auth observation starts only after this whole chain has ended, on success or
        // on error, so profile loading and the registration button wait for it.
        compositeDisposable += dictionaryUseCase.getExperienceLevelsDictionary()
            .onErrorReturn { mapOf() }
            .doOnSuccess { levels -> experienceLevelsDictionaryData.postValue(levels) }
            .ignoreElement()
            .andThen(
                Single
                    .fromCallable { getCityFilterUseCase().regionId.toLong() }

            )
            .flatMapCompletable { dictionaryUseCase.getLocationByRegionId(it).ignoreElement() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                    authData().observeForever(getAuthObserver())
                },
                onComplete = {
                    isLoading().value = false
                    authData().observeForever(getAuthObserver())
                }
            )

        // These observers run for the whole life of the view model. They copy the handler's region
        // and position into this view model's LiveData.
        respondNoCvHandler.getRegionData().observeForever(regionObserver)
        respondNoCvHandler.getPositionData().observeForever(positionObserver)

        // Events other than REGISTRATION are ignored.
        compositeDisposable += subscribeAuthEventUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    if (it == AuthEvent.REGISTRATION) {
                        registrationCompleted = true
                    }
                }
            )
    }

    /**
     * Takes the cvShort id of the first entry in resume, then of the first entry in resumes, and
     * otherwise returns -1. buildAnalyticsParams then leaves out the -1.
     */
    private fun ApiV3BaseResponse<ApiV3ExpressResumeResponse>.extractCvId(): Int = response?.resume?.firstOrNull()?.cvShort?.id ?: response?.resumes?.firstOrNull()?.cvShort?.id ?: -1

    private fun getAuthObserver(): Observer<DataAuthInfo?> = authObserver

    /**
     * Sends the form through one of two paths, chosen by whether auth data is present. Both paths
     * end in getAuth, which continues the success chain.
     */
    override fun expressRespond(data: ExpressRespondData) {
        if (authData().value != null) {
            isLoading().value = true
            // The birth date is re-formatted as yyyy-MM-dd. If it cannot be parsed, an empty
            // string is sent. The region id comes from the current city filter.
            compositeDisposable += vacancyUseCase.expressRespondAuth(DateFormatter.parseJavaDate(data.birthDate)?.let { DateFormatter.formatJavaDate(it, "yyyy-MM-dd") }.orEmpty(), data, getRegionId().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable ->
                        isLoading().value = false
                        throwable.printStackTrace()
                    },
                    onSuccess = { response ->
                        val resumeId = response.extractCvId()
                        if (registrationCompleted) {
                            // This event is logged only when registration completed during this
                            // view model's life. Otherwise the plain app success event is logged.
                            sendAnalyticsRegistrationSuccessResponse(vacancyId, resumeId)
                        } else {
                            sendAnalyticsAppSuccessResponse(vacancyId, resumeId)
                        }
                        getAuth()
                    }
                )
        } else {
            isLoading().value = true
            // The anonymous path creates a resume. On success it logs the create-resume event,
            // stores the last no-CV response and logs the success event, in that order. Every
            // failure goes to onResponseNoAuthReceiveError.
            compositeDisposable += vacancyUseCase.expressRespond(DateFormatter.parseJavaDate(data.birthDate)?.let { DateFormatter.formatJavaDate(it, "yyyy-MM-dd") }.orEmpty(), data, getRegionId().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { sendAnalyticsRegistrationCreateCv(vacancyId, it.extractCvId()) }
                .doOnSuccess { setLastNoCvRespond(it, vacancyId) }
                .subscribeBy(
                    onError = { throwable ->
                        onResponseNoAuthReceiveError(throwable, data.email, data.phone, vacancyId, data)
                    },
                    onSuccess = { response ->
                        sendAnalyticsSuccessResponse(vacancyId, response.extractCvId())
                        getAuth()
                    }
                )
        }
    }

    private fun getRegionId(): Int = getCityFilterUseCase().regionId

    /**
     * Splits the message on ";" and takes each segment's leading run of lowercase letters and
     * underscores as the field name. For example, "email: taken; phone: bad" gives {email=taken,
     * phone=bad}. If the same field appears twice, the later text wins. The result is posted, so
     * it can be called from any thread.
     */
    private fun showFieldErrors(e: ApiV3Error) {
        val rawErrors = e.message?.split(";")
        val errors = mutableMapOf<String, String>()
        val regex = Regex("^[a-z_]*")
        rawErrors?.forEach { errorString ->
            val trimmed = errorString.trim()
            val fieldName = regex.find(trimmed)?.value?.trim() ?: return@forEach
            // The remainder after the field name starts one character later, skipping the
            // separator; a segment with no separator after its name, such as a bare lowercase
            // word, gets an empty error text.
            val error = trimmed.substring((fieldName.length + 1).coerceAtMost(trimmed.length), trimmed.length).trim()
            // The key is the bare field name, as matched by the regex.
            errors[fieldName] = error
        }
        fieldWithError.postValue(errors)
    }

    /**
     * Ids of zero or below are left out. For example, vacancyId 42, resumeId -1 and a null
     * searchId give {vacancy_id=42}.
     */
    private fun buildAnalyticsParams(vacancyId: Int, resumeId: Int): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        if (vacancyId > 0) params["vacancy_id"] = vacancyId
        if (resumeId > 0) params["resume_id"] = resumeId
        if (searchId != null) params["search_id"] = searchId
        return params
    }

    private fun sendAnalyticsAppSuccessResponse(vacancyId: Int, resumeId: Int) {
        val params = buildAnalyticsParams(vacancyId, resumeId)
        analyticWrapper.logEvent(TAG, "APP_SUCCESS_RESPONSE", params)
    }

    private fun sendAnalyticsRegistrationCreateCv(vacancyId: Int, resumeId: Int) {
        analyticWrapper.logEvent(TAG, "REGISTRATION-FORM_SUCCESS_CREATE-RESUME", buildAnalyticsParams(vacancyId, resumeId))
    }

    private fun sendAnalyticsRegistrationSuccessResponse(vacancyId: Int, resumeId: Int) {
        val params = buildAnalyticsParams(vacancyId, resumeId)
        analyticWrapper.logEvent(TAG, "REGISTRATION-FORM_SUCCESS_RESPONSE", params)
    }

    private fun sendAnalyticsSuccessResponse(vacancyId: Int, resumeId: Int) {
        val params = buildAnalyticsParams(vacancyId, resumeId)
        analyticWrapper.logEvent(TAG, "CREATE-RESUME-FORM_SUCCESS_RESPONSE", params)
    }

    /**
     * The resume id is passed as -1, so the params carry only the vacancy id, the search id and
     * the error summary.
     */
    private fun sendAnalyticsCreateCvError(error: ApiV3Error, vacancyId: Int) {
        val params = buildAnalyticsParams(vacancyId, -1) + ("errors" to error.toAnalyticsString())
        analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_SHOW_ERRORS", params)
    }

    /**
     * Reacts to every auth data change. Null shows the registration button. A present user hides
     * it and, for a real user id, loads the profile, then resubmits any parked form.
     */
    private fun onDataAuthInfoChanged(info: DataAuthInfo?) {
        if (info == null) {
            registrationButtonTrigger.value = false
        } else {
            registrationButtonTrigger.value = true
            // A userId of -1 means there is no real profile to fetch, so loading is not started.
            if (info.userId != -1) {
                isLoading().value = true
                // The profile's data model is posted as a side effect inside map. The Single still
                // passes on the raw response.
                compositeDisposable += profileUseCase.getProfile(info.userId)
                    .map { profile -> profile.also { it.response?.toDataModel()?.let { data -> profileData.postValue(data) } } }
                    .flatMap { profile -> Single.just(profile) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            isLoading().value = false
                            it.printStackTrace()
                        },
                        onSuccess = {
                            isLoading().value = false
                            pendingRespondData?.let { data ->
                                pendingRespondData = null
                                // The parked data is cleared before resubmitting, so each parked
                                // form is sent again at most once.
                                expressRespond(data)
                            }
                        }
                    )
            }
        }
    }

    /**
     * Handles a failed anonymous send. Field errors are shown whenever a v3 error can be
     * extracted. Then either a login code is sent, or loading ends and the error is logged to
     * analytics.
     */
    private fun onResponseNoAuthReceiveError(
        throwable: Throwable,
        email: String?,
        phone: String?,
        vacancyId: Int,
        data: ExpressRespondData
    ) {
        val error = ApiErrorProcessor.extractV3Error(throwable)
        if (error != null) {
            showFieldErrors(error)
        }
        // Used only when the error is not one of the two already-registered messages. Analytics
        // are logged only if a v3 error was parsed.
        val onOtherError = {
            isLoading().value = false
            if (error != null) {
                sendAnalyticsCreateCvError(error, vacancyId)
            }
        }
        // An already registered e-mail or phone gets a verification code instead of an error
        val login = when {
            // The e-mail message is checked first, so it wins when the error names both the e-mail
            // and the phone. A null e-mail or phone leaves login null and falls through to
            // onOtherError.
            error?.message?.contains("email: С этим E-mail уже регистрировались. Попробуйте войти.") == true -> email
            error?.message?.contains("phone: С этим телефоном уже регистрировались. Попробуйте войти.") == true -> phone
            else -> null
        }
        // After the code is sent, the form is parked instead of being shown as an error. No
        // create-resume error event is logged on this path.
        if (login != null) {
            compositeDisposable += codeSendUseCase(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        it.printStackTrace()
                    },
                    onSuccess = {
                        isLoading().value = false
                        pendingRespondData = data
                    }
                )
        } else {
            onOtherError()
        }
    }

    /**
     * Uses the id of the first resume entry, not the cvShort id that extractCvId reads, narrowed
     * to Int. Nothing is stored when that id is missing.
     */
    private fun setLastNoCvRespond(response: ApiV3BaseResponse<ApiV3ExpressResumeResponse>, vacancyId: Int) {
        val id = response.response?.resume?.firstOrNull()?.id
        if (id != null) {
            respondNoCvHandler.setLastNoCvRespond(NoCvRespond(vacancyId, id.toInt()))
        }
    }

    /**
     * Links the analytics user id when auth data is present, then fetches the push token. A
     * failure in the token fetch ends loading and stops the chain, so responseToVacancy is not
     * fired.
     */
    private fun getAuth() {
        val authInfo = authData().value
        if (authInfo != null) {
            AppsFlyerLib.getInstance().setCustomerUserId(authInfo.userId.toString())
        }
        // The user id is read here, at the start of the chain, and passed on with the same auth
        // snapshot.
        val userId = authInfo?.userId
        isLoading().value = true
        compositeDisposable += getTokenUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                },
                onSuccess = { (platform, token) ->
                    subscribeFirebase(userId, authInfo, platform, token)
                }
            )
    }

    /**
     * Builds the notification subscription params. The device token is added only when one exists.
     * User fields are added only when auth data is present.
     */
    private fun subscribeFirebase(userId: Int?, authInfo: DataAuthInfo?, platform: String, token: String?) {
        val params = HashMap<String, String>()
        params["app_id"] = "YOUR_APP_ID"
        params["app_token"] = "YOUR_APP_TOKEN"
        if (token != null) {
            params["deviceToken"] = token
        }
        params["platform"] = platform
        params["messages"] = "true"
        params["views"] = "true"
        params["updates"] = "true"
        if (authInfo != null) {
            // The same millisecond timestamp goes both into the time param and into the hash that
            // forms access_token, so the two always match.
            val time = Date().time
            params["time"] = "$time"
            params["user_id"] = "$userId"
            params["access_token"] = "${
                Sha1Encoder.encode(
                    authInfo.apiV3Token.accessToken,
                    authInfo.apiV3Token.signature,
                    time
                )
            }"
        }
        isLoading().value = true
        // Only the first emission is used. Whether the subscription succeeds or fails,
        // setSuccessResponse runs next, so a failed subscription does not block the response being
        // shown as successful.
        compositeDisposable += notificationsUseCase.getSubscribtion(params)
            .firstElement()
            .toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    setSuccessResponse()
                },
                onSuccess = { setSuccessResponse() }
            )
    }

    /**
     * Fetches the vacancy's response and caches it when a value is present. It then fires the
     * success event. Loading ends here, closing the chain that getAuth began.
     */
    private fun setSuccessResponse() {
        compositeDisposable += vacancyUseCase.getVacancyResponse(vacancyId)
            .doOnSuccess { it.getValue()?.let { response -> vacancyResponseUseCase(vacancyId, response) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                    it.printStackTrace()
                },
                onSuccess = {
                    isLoading().value = false
                    updateSuccessResponse()
                }
            )
    }

    /**
     * Setting the vacancy id triggers the switchMap behind isSuccess.
     */
    private fun updateSuccessResponse() {
        responseToVacancy.value = vacancyId
    }

    override fun initPosition(position: String?) {
        respondNoCvHandler.onPositionChanged(position)
    }

    /**
     * Builds a region from the city id. regionTypeId comes from the current city filter region,
     * hasMetro is false, and a null name becomes empty for both name and fullName.
     */
    override fun initCityName(cityName: String?, cityId: Int) {
        respondNoCvHandler.onRegionChanged(
            DataDictionaryRegion(
                cityId.toLong(),
                name = cityName ?: "",
                regionTypeId = getRegionId().toLong(),
                hasMetro = false,
                fullName = cityName ?: ""
            )
        )
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle, so they must be removed
     * here. Removing the auth observer has no effect if the init chain never added it.
     */
    override fun onCleared() {
        super.onCleared()
        respondNoCvHandler.getRegionData().removeObserver(regionObserver)
        respondNoCvHandler.getPositionData().removeObserver(positionObserver)
        authData().removeObserver(getAuthObserver())
    }

    /**
     * Dropping the parked form means a login started from here does not resubmit an earlier
     * rejected send.
     */
    override fun onLoginClick() {
        pendingRespondData = null
        rootCoordinator.showAuth()
    }

    companion object
}
