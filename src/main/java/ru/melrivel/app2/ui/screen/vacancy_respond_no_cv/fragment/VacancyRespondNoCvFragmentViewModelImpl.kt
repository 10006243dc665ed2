/*
 * Backs a form for responding to a vacancy without a resume, for both signed-in and anonymous
 * users. On creation it loads the experience-level dictionary, saves any stored auth info again,
 * and only then starts watching auth data. It copies filter, region and position values from
 * shared handlers into its own LiveData, and onCleared detaches those observers. expressRespond
 * picks the authenticated or the anonymous request by whether auth data exists at call time. An
 * anonymous success saves the returned tokens as auth info, then fetches the Firebase token and
 * subscribes to push notifications; isLoading and isSuccess are shared by every chain.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import com.appsflyer.AppsFlyerLib
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import durdinapps.rxfirebase2.RxHandler
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.extension.formatDateTime
import ru.melrivel.app2.components.extension.parseDateFromString
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.cv.ExpressRespondData
import ru.melrivel.app2.components.models.responds.NoCvRespond
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.shared.mapper.profile.toDataModel
import org.koin.core.component.inject
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ExpressResumeResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.Sha1Encoder
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * isLoading, apiV3Error, compositeDisposable and abTestAnalyticsManager come from the supertypes.
 * Every Rx chain here goes into compositeDisposable, so its results stop arriving once that is
 * disposed.
 */
class VacancyRespondNoCvFragmentViewModelImpl(
        internal val authManager: AuthManager,
        private val profileUseCase: ProfileUseCase,
        private val vacancyUseCase: VacancyUseCase,
        private val dictionaryUseCase: DictionaryUseCase,
        private val authStorageUseCase: AuthStorageUseCase,
        private val notificationsUseCase: NotificationsUseCase,
        private val respondNoCvHandler: RespondNoCvHandler,
        private val filterHandler: FilterHandler,
        private val cvUseCase: CvUseCase
) : BaseViewModelImpl(), VacancyRespondNoCvFragmentViewModel {

    /** The new-response-flow A/B flag lives in the A/B testing manager of this version. */
    private val abTestingManager: ABTestingManager by inject()

    /**
     * Each exposed LiveData is created on first access. Nothing is emitted until a chain or
     * handler observer writes to it.
     */
    override val experienceLevelsDictionaryData by lazy { MutableLiveData<Map<String, String>>() }
    override val regionData by lazy { MutableLiveData<DataDictionaryRegion>() }
    override val positionData by lazy { MutableLiveData<String>() }
    override val profileData by lazy { MutableLiveData<DataProfile>() }
    override val isSuccess by lazy { MutableLiveData<Boolean>() }
    override val filterData by lazy { MutableLiveData<DataFilter>() }
    /**
     * Fires once, when a signed-in user in the new response flow already has a usable resume (see
     * onDataAuthInfoChanged).
     */
    override val showRespondWithCv by lazy { SingleLiveEvent<Unit>() }
    override val showRegistrationCode: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    /**
     * Kept as fields so onCleared can remove the same instances that init passed to
     * observeForever. postValue queues the copy onto the main thread.
     */
    private val respondNoCvHandlerRegionObserver = Observer<DataDictionaryRegion> {
        regionData.postValue(it)
    }

    private val respondNoCvHandlerPositionObserver = Observer<String> {
        positionData.postValue(it)
    }

    /**
     * Latest filter from FilterHandler. Both respond paths read their region id here first, and
     * initCityName reads its region id here as well.
     */
    var dataFilter: DataFilter? = null

    private val filterObserver by lazy {
        Observer<DataFilter> {
            dataFilter = it
            filterData.value = dataFilter
        }
    }

    private val authObserver by lazy {
        Observer<DataAuthInfo?> {
            onDataAuthInfoChanged(it)
        }
    }

    /**
     * Written only by onDataAuthInfoChanged and loadData, so it stays unset until auth state is
     * known.
     */
    internal val isAuthorized = MutableLiveData<Boolean>()

    /**
     * Each isAuthorized change subscribes to the A/B flag again. The button shows only for an
     * anonymous user in the new flow; for example, isAuthorized=false with flag=true gives true,
     * and isAuthorized=true always gives false.
     */
    override val showRegistrationButton = isAuthorized.switchMap { isAuthorized ->
        abTestingManager.isNewResponseFlowTarget().toFlowable().toLiveData()
                .map { isNewResponseFlowTarget ->
                    !isAuthorized && isNewResponseFlowTarget
                }
    }

    /**
     * loadData starts first. observeForever then delivers any value the handlers already hold
     * right away, so dataFilter, regionData and positionData can fill in during construction.
     */
    init {
        loadData()
        filterHandler.filterData.observeForever(filterObserver)
        respondNoCvHandler.regionData.observeForever(respondNoCvHandlerRegionObserver)
        respondNoCvHandler.positionData.observeForever(respondNoCvHandlerPositionObserver)
    }

    /**
     * The handlers' LiveData outlive this view model, and observers left attached would keep it
     * referenced. authObserver may never have been added if loadData failed; removing it is then a
     * no-op.
     */
    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        respondNoCvHandler.regionData.removeObserver(respondNoCvHandlerRegionObserver)
        respondNoCvHandler.positionData.removeObserver(respondNoCvHandlerPositionObserver)
        authManager.authData.removeObserver(authObserver)
    }

    /**
     * The region is built from locationId, the filter's regionId (or -1 when there is no filter)
     * and cityName (or an empty string). The handler sends it back through regionData, and that
     * observer copies it into this.regionData.
     */
    override fun initCityName(cityName: String?, locationId: Int) {
        respondNoCvHandler.onRegionChanged(DataDictionaryRegion(locationId.toLong(), "",
                dataFilter?.location?.regionId ?: -1, false, cityName
                ?: ""))
    }

    /**
     * The argument goes to the handler as the position and returns through positionData the same
     * way.
     */
    override fun initPosition(cityName: String?) {
        respondNoCvHandler.onPositionChanged(cityName)
    }

    /**
     * A failed dictionary load becomes an empty map, so auth handling still runs.
     * authManager.authData is read inside flatMapCompletable on the io thread, not when the chain
     * is built.
     */
    private fun loadData() {
        isLoading.value = true
        compositeDisposable += dictionaryUseCase.getExperienceLevelsDictionary()
                .onErrorReturn { mapOf() }
                .doOnSuccess { experienceLevelsDictionaryData.postValue(it) }
                .ignoreElement()
                .andThen(Single.just(authManager.authData))
                .flatMapCompletable { liveData ->
                    liveData.value?.let {
                        // Stored auth info is saved again before auth data is observed.
                        authManager.saveAuthInfo(it)
                    } ?: Completable.fromAction {
                        // postValue is needed because this runs on the io scheduler, not the main
                        // thread.
                        isAuthorized.postValue(false)
                        isLoading.postValue(false)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    apiV3Error.value = ApiV3Error("", App.appContext.getString(R.string.error_occurred))
                    isLoading.value = false
                }, onComplete = {
                    authManager.authData.observeForever(authObserver)
                    isLoading.value = false
                })

    }

    /**
     * Called by authObserver, which is registered only after loadData completes. A signed-in user
     * loads the profile, then the A/B flag. In the new flow, the CV list answers true only if some
     * resume is both non-draft and published. For example, one published draft plus one
     * unpublished non-draft gives false. A failed CV request also counts as false. On true,
     * isLoading stays set while showRespondWithCv fires.
     */
    internal fun onDataAuthInfoChanged(authInfo: DataAuthInfo?) {
        if (authInfo == null) {
            isAuthorized.value = false
        } else {
            isAuthorized.value = true
            isLoading.value = true
            // A null profile response throws in map and reaches onError, which only clears the
            // loading state.
            compositeDisposable += profileUseCase.getProfile(authInfo.userId)
                    .map { profileData.postValue(it.response!!.toDataModel()) }
                    .flatMap { abTestingManager.isNewResponseFlowTarget() }
                    .flatMap { isNewResponseFlowTarget ->
                        if (isNewResponseFlowTarget) cvUseCase.getCvs().map { it.any { !it.isDraft && it.cvShort.isPublishStatus == true } }.onErrorReturn { false }
                        else Single.just(false)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                it.printStackTrace()
                                isLoading.value = false
                            },
                            onSuccess = {
                                if (it) showRespondWithCv.call() else isLoading.value = false
                            }
                    )
        }
    }

    /**
     * Which request is sent depends on authData.value at the moment of the call.
     */
    private fun getUserId(
            birthDate: String, email: String, name: String,
            phone: String, profession: String, surname: String,
            vacancyId: Int, receiveNotifications: Boolean, message: String,
            workExperience: Int?
    ) {
        if (authManager.authData.value != null) {
            expressRespondAuth(birthDate, email, name, phone, profession, surname, vacancyId, receiveNotifications, message, workExperience)
        } else {
            expressRespondNoAuth(birthDate, email, name, phone, profession, surname, vacancyId, receiveNotifications, message, workExperience)
        }
    }

    /**
     * The birth date is sent twice: reformatted and raw. "05-03-1990" becomes "1990-03-05", and an
     * unparsable string becomes "". The region comes from the filter, or else from the handler's
     * current region.
     */
    private fun expressRespondAuth(
            birthDate: String, email: String, name: String,
            phone: String, profession: String, surname: String, vacancyId: Int,
            receiveNotifications: Boolean, message: String,
            workExperience: Int?
    ) {
        isLoading.value = true
        isSuccess.value = false

        val regionId = dataFilter?.location?.regionId
                ?: respondNoCvHandler.regionData.value?.id

        compositeDisposable += vacancyUseCase.expressRespondAuth(
                parseDateFromString("dd-MM-yyyy", birthDate)?.millis?.let { formatDateTime("yyyy-MM-dd", it) } ?: "",
                ExpressRespondData(birthDate, email, name, phone, profession, surname, vacancyId,
                receiveNotifications, message, workExperience), regionId.toString()
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    isLoading.value = false
                    isSuccess.value = false
                    ApiErrorProcessor.extractV3Error(it)?.let { error ->
                        apiV3Error.value = error
                    }
                }, onSuccess = { resp ->
                    resp.response?.resume?.firstOrNull()?.id?.let { respondNoCvHandler.setLastNoCvRespond(NoCvRespond(vacancyId, it)) }
                    isLoading.value = false
                    isSuccess.value = true
                    sendAnalyticsSuccessResponse(vacancyId, resp.response!!)
                })
    }

    /**
     * Without a filter region the -1 marker is replaced by DEFAULT_REGION_ID. For example, no
     * filter gives "3", while a filter regionId of 12 gives "12". Any failure in the chain,
     * including saving the auth info, goes to onResponseNoAuthReceiveError.
     */
    private fun expressRespondNoAuth(birthDate: String, email: String, name: String, phone: String,
                                     profession: String, surname: String, vacancyId: Int,
                                     receiveNotifications: Boolean, message: String,
                                     workExperience: Int?
    ) {
        isLoading.value = true
        isSuccess.value = false
        val regionId = dataFilter?.location?.regionId ?: -1
        compositeDisposable += vacancyUseCase.expressRespond(
                parseDateFromString("dd-MM-yyyy", birthDate)?.millis?.let { formatDateTime("yyyy-MM-dd", it) } ?: "",
                ExpressRespondData(birthDate,
                email,
                name,
                phone,
                profession,
                surname,
                vacancyId, receiveNotifications, message, workExperience),
                regionId.takeIf { it != -1L }?.toString()
                        ?: DEFAULT_REGION_ID.toString()
        )
                .doOnSuccess { sendAnalyticsSuccessResponse(vacancyId, it.response!!) }
                // the handler keeps the respond with the resume it created (NoCvRespond needs its id)
                .doOnSuccess { it.response?.resume?.firstOrNull()?.id?.let { id -> respondNoCvHandler.setLastNoCvRespond(NoCvRespond(vacancyId, id)) } }
                .flatMapCompletable {
                    // The anonymous respond returns a user id and tokens, which become the stored
                    // auth info. getAuth runs only after this save completes, because it reads
                    // authManager.authData.
                    authManager.saveAuthInfo(DataAuthInfo(it.response!!.user.id, DataApiV3Token(it.response!!.access_token, it.response!!.token_expire, it.response!!.signature), it.response!!.v4_token))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            onResponseNoAuthReceiveError(it, email, phone, vacancyId)
                        },
                        onComplete = {
                            isLoading.value = false
                            getAuth()
                        }
                )
    }

    /**
     * Handles anonymous respond failures. onV3Error shows the extracted error, clears loading and
     * success, and logs analytics only when an error was extracted.
     */
    private fun onResponseNoAuthReceiveError(throwable: Throwable, email: String, phone: String, vacancyId: Int) {
        val error = ApiErrorProcessor.extractV3Error(throwable)
        fun onV3Error() {
            apiV3Error.value = error
            isLoading.value = false
            isSuccess.value = false
            error?.let { sendAnalyticsCreateCvError(it, vacancyId) }
        }

        // An already registered email or phone gets a login code request instead of an error
        val login = when (error?.message) {
            ALREADY_REGISTERED_EMAIL_ERROR_MESSAGE -> email
            ALREADY_REGISTERED_PHONE_ERROR_MESSAGE -> phone
            else -> null
        }

        // Outside the new flow, Single.error routes to onV3Error, so the original error is shown.
        // A failed code request shows it too. Only a successful request skips the error and opens
        // code entry for that email or phone.
        if (login != null) {
            compositeDisposable += abTestingManager.isNewResponseFlowTarget().flatMap { isNewResponseFlowTarget ->
                if (isNewResponseFlowTarget) authManager.requestCode(login) else Single.error(RuntimeException())
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        onV3Error()
                    }, onSuccess = {
                        isLoading.value = false
                        showRegistrationCode.postValue(login)
                    })
        } else {
            onV3Error()
        }
    }

    /**
     * The AppsFlyer customer id is set only when auth data exists. The Firebase token is fetched
     * either way, with null user data.
     */
    private fun getAuth() {
        val authData = authManager.authData.value
        authData?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it.userId.toString())
        }
        getFireBaseToken(authData?.userId, authData)
    }

    /**
     * Bridges the Firebase instance-id Task into a Maybe. A failure still sets isSuccess to true,
     * because the respond itself has already succeeded by this point.
     */
    private fun getFireBaseToken(userIdString: Int?, authData: DataAuthInfo?) {
        isLoading.value = true
        // This bridges the Firebase Task into Rx. The disposable is added to
        // compositeDisposable, so it ends with onCleared.
        compositeDisposable += Maybe.create<InstanceIdResult> { e -> RxHandler.assignOnTask(e, FirebaseInstanceId.getInstance().instanceId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    isLoading.value = false
                    isSuccess.value = true
                    it.printStackTrace()
                }, onSuccess = {
                    isLoading.value = false
                    subscribeFirebase(userIdString, authData, it.token)

                })
    }

    /**
     * The request carries device and platform settings. deviceToken is added only when a push
     * token exists. For a signed-in user, the same timestamp goes into "time" and into the
     * Sha1Encoder input for access_token, so the two stay consistent. Both outcomes end with
     * isSuccess true.
     */
    private fun subscribeFirebase(userIdString: Int?, authData: DataAuthInfo?, pushToken: String?) {
        val map = hashMapOf<String, String>()
        map["app_id"] = "YOUR_APP_ID"
        map["app_token"] = "YOUR_APP_TOKEN"
        pushToken?.let {
            map["deviceToken"] = it
        }

        map["platform"] = "android"
        map["messages"] = true.toString()
        map["views"] = true.toString()
        map["updates"] = true.toString()

        authData?.let {
            val time = Date().time
            map["time"] = "$time"
            map["user_id"] = "$userIdString"
            map["access_token"] = "${Sha1Encoder.encode(it.apiV3Token.accessToken, it.apiV3Token.signature, time)}"
        }
        isLoading.value = true
        compositeDisposable += notificationsUseCase.getSubscribtion(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    isLoading.value = false
                    isSuccess.value = true
                    Log.e("PUSH", "refreshPushToken Failed: ${it.message}")
                }, onComplete = {
                    isLoading.value = false
                    isSuccess.value = true
                    Log.e("PUSH", "REGISTER refreshPushToken: SUCCESS")
                })

    }

    /**
     * Public entry point; it only delegates to the auth-or-anonymous choice.
     */
    override fun expressRespond(
            birthDate: String, email: String, name: String,
            phone: String, profession: String, surname: String, vacancyId: Int,
            receiveNotifications: Boolean, message: String, workExperience: Int?
    ) {
        getUserId(birthDate, email, name, phone, profession, surname, vacancyId, receiveNotifications, message, workExperience)
    }

    /**
     * Takes the first entry of resume, else of resumes, else -1. createAnalyticParams leaves out
     * that -1.
     */
    private fun sendAnalyticsSuccessResponse(vacancyId: Int, response: ApiV3ExpressResumeResponse) {
        val resumeId = response.resume?.firstOrNull()?.cvShort?.id ?: response.resumes?.firstOrNull()?.cvShort?.id ?: -1
        abTestAnalyticsManager.logEvent(TAG, "VACANCY_SUCCESS_RESPONSE", createAnalyticParams(vacancyId, resumeId))
    }

    private fun sendAnalyticsCreateCvError(apiV3Error: ApiV3Error, vacancyId: Int) {
        // The error's analytics string is added under "errors" alongside the id params.
        val map = createAnalyticParams(vacancyId) + ("errors" to apiV3Error.toAnalyticsString())
        abTestAnalyticsManager.logEvent(TAG, "FILL-RESUME-FORM_SHOW_ERRORS", map)
    }

    /**
     * Only positive ids are included. For example, vacancyId 0 with resumeId 17 gives
     * {resume_id=17}, and the defaults give an empty map.
     */
    private fun createAnalyticParams(vacancyId: Int, resumeId: Int = -1): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            if (vacancyId > 0) put("vacancy_id", vacancyId)
            if (resumeId > 0) put("resume_id", resumeId)
        }
    }

    /**
     * The two messages must match the server's error text character for character, or the login
     * code path in onResponseNoAuthReceiveError is never taken. DEFAULT_REGION_ID is used only by
     * the anonymous respond.
     */
    companion object {
        private const val ALREADY_REGISTERED_PHONE_ERROR_MESSAGE = "phone: С этим телефоном уже регистрировались. Попробуйте войти."
        private const val ALREADY_REGISTERED_EMAIL_ERROR_MESSAGE = "email: С этим E-mail уже регистрировались. Попробуйте войти."

        private const val DEFAULT_REGION_ID = 3L
    }
}
