/*
 * Drives a screen where a signed-in user picks one of their published CVs and responds to a
 * vacancy with it. The view model exposes LiveData for auth state, the CV list, and success and
 * error results. It also keeps the selected CV index and access token for collaborators that
 * receive this instance. initScreen loads the stored token and hands it to mapper and handler
 * objects built around this view model, and getCvs_2 fills the list. respondWithCv chains token
 * loading, two mappers and a success consumer. On success it posts the vacancy id, which
 * switchMaps into the motivation stream. Every subscription is added to compositeDisposable.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import screenhandlers.TokenErrorHandler
import screenhandlers.TokenSuccessHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.models.cv.DataCv
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.components.utils.extensions.getValue
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.auth.domain.usecase.SubscribeAuthEventUseCase
import ru.melrivel.app2.features.rating.expirement.nps.responds.VacancyRespondsNpsExperiment
import ru.melrivel.app2.features.dranetra.domain.scenario.GetUserResponseMotivationScenario
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SetVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.mapper.cv.toDataModel
import ru.melrivel.app2.shared.repository.authdata.AuthEvent
import ru.melrivel.app2.shared.scenarios.IncreaseUserResponseCountScenario
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.GetDalmeNixUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

import screenmappers.NpsEnabledMapper

import respondmappers.SendResponseMapper

import cvresponsemappers.CvResponseMapper

import respondconsumers.ResponseSuccessConsumer

/**
 * vacancyId and searchId are fixed for the instance, while several methods also take their own
 * vacancyId argument, which is what their analytics and navigation use. searchId reaches analytics
 * only when it is not null.
 */
class VacancyRespondCvFragmentViewModelImpl constructor(
    internal val authStorageUseCase: AuthStorageUseCase,
    subscribeAuthEventUseCase: SubscribeAuthEventUseCase,
    internal val vacancyUseCase: VacancyUseCase,
    private val vacancyResponseUseCase: SetVacancyResponseCacheUseCase,
    private val cvUseCase: CvUseCase,
    private val getDalmeNix: GetDalmeNixUseCase,
    private val vacancyId: Int,
    private val searchId: String?,
    private val getUserResponseMotivationScenario: GetUserResponseMotivationScenario,
    internal val increaseUserResponseCountScenario: IncreaseUserResponseCountScenario,
    private val rootCoordinator: RootCoordinator,
    private val cvCoordinator: CreateResumeCoordinator,
    source: VacancyResponseSource
) : BaseViewModelImpl(), VacancyRespondCvFragmentViewModel {

    /**
     * Null until setAccessToken is called; this class only stores and returns it.
     */
    private var accessToken: DataApiV3Token? = null
    /**
     * Updated by the auth event subscription in init; it is true only while the latest event is
     * REGISTRATION, and it switches on the extra registration analytics in respondWithCv.
     */
    private var isRegisteredHere: Boolean = false
    /**
     * This class never assigns it, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String

    private val authenticatedEvent by lazy { SingleLiveEvent<Boolean>() }
    private val notAuthenticatedState by lazy { MutableLiveData<Boolean>() }
    private val responseToVacancy by lazy { SingleLiveEvent<Int>() }

    /**
     * switchMap drops the previous motivation source whenever a new vacancy id arrives and
     * observes a fresh one for that id; nothing is computed until this LiveData has an observer.
     */
    private val successMotivation: LiveData<DataResponseMotivation> by lazy {
        responseToVacancy.switchMap {
            getUserResponseMotivationScenario(it, 8)
        }
    }

    private val successResponseState by lazy { MutableLiveData<Boolean>() }

    private val errorResponseState by lazy { MutableLiveData<ApiV3Error>() }
    private val cvsState by lazy { MutableLiveData<List<DataCv>>() }
    /**
     * An index into the cvsState list, not a CV id; -1 means nothing is chosen, and
     * buildAnalyticsParams then leaves out resume_id.
     */
    private var selectedCv: Int = -1
    private val createCvEvent = SingleLiveEvent<Boolean>()

    /**
     * The safe cast gives null when the experiment is absent or of another type, and respondWithCv
     * then skips the responds count increase.
     */
    private val respondsDalmeNix by lazy {
        getDalmeNix.dalmeNixManager
            .getExperiment("VacancyRespondsNpsExperiment") as? VacancyRespondsNpsExperiment
    }

    /**
     * Subscribing at construction means a registration finished before the response is sent still
     * marks the user as registered here.
     */
    init {
        compositeDisposable += subscribeAuthEventUseCase()
            .subscribeBy(
                onNext = {
                    isRegisteredHere = (it == AuthEvent.REGISTRATION)
                },
                onError = Throwable::printStackTrace
            )
    }

    override fun isRegisteredHere(): Boolean = isRegisteredHere

    override fun getAccessToken(): DataApiV3Token? = accessToken

    override fun setAccessToken(accessToken: DataApiV3Token?) {
        this.accessToken = accessToken
    }

    override fun getSelectedCv(): Int = selectedCv

    override fun setSelectedCv(cvId: Int) {
        selectedCv = cvId
    }

    override fun isAuthenticated(): SingleLiveEvent<Boolean> = authenticatedEvent

    override fun isNotAuthenticated(): MutableLiveData<Boolean> = notAuthenticatedState

    override fun isSuccess(): LiveData<DataResponseMotivation> = successMotivation

    override fun isSuccessResponse(): MutableLiveData<Boolean> = successResponseState

    override fun isErrorResponse(): MutableLiveData<ApiV3Error> = errorResponseState

    override fun getCvs(): MutableLiveData<List<DataCv>> = cvsState

    override fun getCreateCv(): SingleLiveEvent<Boolean> = createCvEvent

    /**
     * Only positive ids are sent. For example, (0, -1) yields just search_id, if present. (15, 1)
     * with the second CV's id 42 yields vacancy_id 15 and resume_id 42. The index is looked up in
     * the current cvsState list, so it must refer to that list.
     */
    private fun buildAnalyticsParams(vacancyId: Int, resumeSelection: Int): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        val vacancyIdSafe = vacancyId.takeIf { it > 0 }
        val resumeIdSafe = resumeSelection
            .takeIf { it != -1 }
            ?.let { cvsState.value?.get(it)?.id }
            ?.takeIf { it > 0 }

        vacancyIdSafe?.let { params["vacancy_id"] = it }
        resumeIdSafe?.let { params["resume_id"] = it }
        searchId?.let { params["search_id"] = it }

        return params
    }

    override fun chooseCv(cvIndex: Int, vacancyId: Int) {
        // The selection is stored first; reassigning the same list then re-notifies observers, so
        // the list redraws with the new selection.
        selectedCv = cvIndex
        cvsState.value = cvsState.value
        // The index stored above is the one looked up here, so resume_id is the chosen CV's id.
        analyticWrapper.logEvent(
            screenId = TAG,
            eventCode = "CHOOSE-RESUME-FORM_CLICK_RESUME",
            params = buildAnalyticsParams(vacancyId, cvIndex)
        )
    }

    /**
     * initScreen and loadData both start here, so each load begins with the spinner on and both
     * auth flags cleared.
     */
    fun resetAuthStates() {
        isLoading.value = true
        authenticatedEvent.value = false
        notAuthenticatedState.value = false
    }

    /**
     * Results are observed on the main thread because LiveData values are set directly. On
     * failure, apiV3Error is set only when the error can be read as an API v3 error; otherwise
     * only the loading and auth flags change.
     */
    override fun getCvs_2() {
        compositeDisposable += cvUseCase.getCvs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    // Only published CVs that are not drafts can be chosen
                    cvsState.value = it
                        .filterNot { cvInfo -> cvInfo.isDraft || cvInfo.cvShort.isPublishStatus != true }
                        .map { cv -> cv.cvShort.toDataModel() }
                    isLoading.value = false
                },
                onError = { error ->
                    isLoading.value = false
                    authenticatedEvent.value = false
                    notAuthenticatedState.value = false

                    ApiErrorProcessor.extractV3Error(error)?.let { apiError ->
                        apiV3Error.value = apiError
                    }
                }
            )
    }

    override fun initScreen() {
        resetAuthStates()
        isLoading.value = true
        // The same instance is handed to the mapper and both handlers, which can read and write
        // this view model's state. No scheduler is set here, so they run on whatever thread the
        // token Single emits on.
        val viewModel = this

        val mapper = NpsEnabledMapper(viewModel)

        compositeDisposable += authStorageUseCase.loadApiV3Token()
            .flatMap(mapper)
            .subscribeBy(
                onError = TokenErrorHandler(viewModel),
                onSuccess = TokenSuccessHandler(viewModel)
            )
    }

    /**
     * Only resets the loading and auth flags; it does not fetch CVs.
     */
    override fun loadData() {
        resetAuthStates()
    }

    override fun onClickInfoCv(cvIndex: Int) {
        // The list index, not a CV id, is passed as the first argument.
        cvCoordinator.openResume(cvIndex, vacancyId)
    }

    /**
     * -1 as the selection keeps resume_id out of this event.
     */
    override fun onCreateCvClick(vacancyId: Int) {
        analyticWrapper.logEvent(
            screenId = TAG,
            eventCode = "CHOOSE-RESUME-FORM_CLICK_CREATE-RESUME",
            params = buildAnalyticsParams(vacancyId, -1)
        )
        // The vacancy id is passed as the flags argument.
        cvCoordinator.openResume(flags = vacancyId)
    }

    override fun onLoginClick(vacancyId: Int) =
        rootCoordinator.showAuth(vacancyId = vacancyId)

    /**
     * Same auth screen as onLoginClick, with true passed as the first argument.
     */
    override fun onResponseWithCVClick(vacancyId: Int) =
        rootCoordinator.showAuth(true, vacancyId)

    /**
     * Token loading and both mappers run on the io scheduler, and the result returns to the main
     * thread, where the LiveData below is set. A failure anywhere in the chain reaches onError. A
     * success first goes through ResponseSuccessConsumer and then reaches onSuccess.
     */
    override fun respondWithCv(vacancyId: Int, message: String) {
        compositeDisposable += authStorageUseCase.loadApiV3Token()
            .flatMap(SendResponseMapper(viewModel = this, vacancyId = vacancyId, coverLetter = message))
            .flatMap(CvResponseMapper(viewModel = this, vacancyId = vacancyId))
            .doOnSuccess(ResponseSuccessConsumer(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    authenticatedEvent.value = true
                    notAuthenticatedState.value = false

                    ApiErrorProcessor.extractV3Error(it)?.let { apiError ->
                        apiV3Error.value = apiError
                        // The error goes both to the shared apiV3Error and to this screen's own
                        // error stream. Errors that cannot be read as API v3 errors update only
                        // the flags above and log nothing.
                        errorResponseState.value = apiError

                        // plus returns a new map, so the errors entry is added only to this
                        // event's parameters.
                        val params = buildAnalyticsParams(vacancyId, selectedCv)
                            .plus(
                                "errors" to apiError.toAnalyticsString()
                            )

                        analyticWrapper.logEvent(
                            screenId = TAG,
                            eventCode = "CHOOSE-RESUME-FORM_SHOW_ERRORS",
                            params = params
                        )
                    }
                },
                onSuccess = { optionalResponse ->
                    respondsDalmeNix?.run { this.increaseRespondsCount() }
                    isLoading.value = false
                    successResponseState.value = true
                    optionalResponse.getValue()?.let { vacancyResponseUseCase(vacancyId, it) }
                    responseToVacancy.value = vacancyId
                    val params = buildAnalyticsParams(vacancyId, selectedCv)
                    analyticWrapper.logEvent(
                        screenId = TAG,
                        eventCode = "CHOOSE-RESUME-FORM_SUCCESS_RESPONSE",
                        params = params
                    )
                    analyticWrapper.logEvent(
                        screenId = TAG,
                        eventCode = "APP_SUCCESS_RESPONSE",
                        params = params
                    )
                    if (isRegisteredHere) {
                        // These events are logged only when the latest auth event was a
                        // registration, on top of the success events logged just above.
                        analyticWrapper.logEvent(
                            screenId = TAG,
                            eventCode = "REGISTRATION-FORM_SUCCESS_RESPONSE",
                            params = params
                        )
                        analyticWrapper.logEvent(
                            screenId = TAG,
                            eventCode = "APP_SUCCESS_RESPONSE",
                            params = params
                        )
                        // -1 as the vacancy id leaves out vacancy_id, so this event carries only
                        // resume_id and search_id.
                        analyticWrapper.logEvent(
                            screenId = TAG,
                            eventCode = "REGISTRATION-FORM_SUCCESS_CREATE-RESUME",
                            params = buildAnalyticsParams(-1, selectedCv)
                        )
                    }
                }
            )
    }
}
