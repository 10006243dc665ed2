/*
 * A view model for picking one of the user's CVs and responding to a vacancy with it. On
 * construction it tracks whether the latest auth event was a registration and decides whether the
 * respond-without-CV option is shown. initScreen resets the state flags, loads the stored token
 * and user id, and, only when a token exists, fetches the CV list. chooseCv stores an index into
 * that list, and respondWithCv sends the CV at that index, so cvs must be loaded and selectedCv
 * set before a response is sent. Each user action also logs an analytics event built from the
 * vacancy id and the selected CV.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.DataResponsePossibility
import ru.melrivel.app2.components.models.cv.DataCv
import ru.melrivel.app2.shared.mapper.cv.toDataModel
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import org.koin.core.component.inject
import ru.melrivel.app2.shared.managers.auth.AuthEvent
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.analytics.rabotaruid.SendMelrivelRuIdAnalyticsManager
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

class VacancyRespondCvFragmentViewModelImpl(
    private val authStorageUseCase: AuthStorageUseCase,
    private val authManager: AuthManager,
    private val vacancyUseCase: VacancyUseCase,
    private val sendMelrivelRuIdAnalyticsManager: SendMelrivelRuIdAnalyticsManager,
    private val cvUseCase: CvUseCase,
    private val responsePossibility: DataResponsePossibility?
) : BaseViewModelImpl(),
    VacancyRespondCvFragmentViewModel {

    /**
     * Set as a side effect inside the token chain of updateResponseScreen, and read there to
     * choose between the authenticated and unauthenticated branches.
     */
    override var accessToken: DataApiV3Token? = null
    /**
     * True only while the most recent auth event is REGISTRATION. It decides the createCv payload
     * and the extra registration analytics event.
     */
    private var isRegisteredHere: Boolean = false
    /**
     * Assigned only on the authenticated branch of updateResponseScreen, so reading it before that
     * throws.
     */
    lateinit var userId: String
    /** The new-response-flow A/B flag lives in the A/B testing manager of this version. */
    private val abTestingManager: ABTestingManager by inject()

    /**
     * Index into cvs, where -1 means no CV has been chosen; createVacancyResumeParams treats -1
     * the same way.
     */
    override var selectedCv: Int = -1

    override val createCv: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val showRespondWithoutCv: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Every later auth event overwrites the flag, so any non-registration event resets it to
        // false.
        compositeDisposable += authManager.authEvent
            .subscribeBy(
                onNext = { isRegisteredHere = (AuthEvent.REGISTRATION == it) },
                onError = { error -> error.printStackTrace() }
            )

        checkExpressResponsePossible()
    }

    private fun checkExpressResponsePossible() {
        // Only an express-capable response can hide the option. A null possibility or
        // express=false shows no respond-without-CV button.
        if (responsePossibility?.express == true) {
            // Runs on the io scheduler with no observeOn, hence postValue. A user in the new-flow
            // target gets false, and a failed check falls back to true.
            compositeDisposable +=
                abTestingManager.isNewResponseFlowTarget()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { showRespondWithoutCv.postValue(true) },
                        onSuccess = { showRespondWithoutCv.postValue(!it) }
                    )
        } else {
            // Runs on the caller's thread, so the value is set synchronously.
            showRespondWithoutCv.value = false
        }
    }

    override fun loadData() {
        refreshData()
    }

    private fun refreshData() {
        // Shows loading and clears the three state flags so observers start from a blank screen.
        isLoading().value = true
        isAuthenticated.value = false
        isNotAuthenticated.value = false
        isSuccess.value = false
    }

    override fun initScreen() {
        refreshData()
        updateResponseScreen()
    }

    /**
     * A single-shot event, unlike the other flags, so a re-subscribing observer does not see an
     * old authentication result again.
     */
    override val isAuthenticated: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    override val isNotAuthenticated: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    override val isSuccess: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    override val isSuccessResponse: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    override val isErrorResponse: MutableLiveData<ApiV3Error> by lazy {
        MutableLiveData<ApiV3Error>()
    }

    override val cvs: MutableLiveData<List<DataCv>> by lazy {
        MutableLiveData<List<DataCv>>()
    }

    private fun updateResponseScreen() {
        isLoading().value = true
        // The user id is loaded only after the token. The branch below depends on the token, not
        // on whether a user id exists.
        compositeDisposable += authStorageUseCase.loadApiV3Token()
            .flatMap {
                accessToken = it.orElse(null)
                authStorageUseCase.loadUserId()
            }
            .subscribeBy(
                onSuccess = { result ->
                    if (accessToken != null) {
                        // A stored token is taken to imply a stored user id; a missing one makes
                        // this assertion throw inside onSuccess.
                        userId = result.orElse(null)!!
                        isAuthenticated.value = true
                        isNotAuthenticated.value = false
                        // Loading stays on until getCvs finishes and clears it.
                        getCvs()
                    } else {
                        isLoading().value = false
                        isAuthenticated.value = false
                        isNotAuthenticated.value = true
                    }
                },
                onError = { error ->
                    isLoading().value = false
                    isAuthenticated.value = false
                    isNotAuthenticated.value = false
                    ApiErrorProcessor.extractV3Error(error)?.let { apiV3Error ->
                        getApiV3Error().value = apiV3Error
                    }
                }
            )
    }

    override fun getCvs() {
        compositeDisposable += cvUseCase.getCvs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { result ->
                    cvs.value = result.filter {
                        // Keeps only non-draft CVs whose publish status is exactly true, so a null
                        // status counts as unpublished. For example, of three CVs, one draft and
                        // one with a null status, one is shown.
                        !it.isDraft && it.cvShort.isPublishStatus == true
                    }.map { cvData ->
                        cvData.cvShort.toDataModel()
                    }

                    isLoading().value = false
                },
                onError = { error ->
                    isLoading().value = false
                    isAuthenticated.value = false
                    isNotAuthenticated.value = false
                    ApiErrorProcessor.extractV3Error(error)?.let { apiV3Error ->
                        getApiV3Error().value = apiV3Error
                    }
                }
            )
    }

    /**
     * Reads cvs.value!![selectedCv], so the list must be loaded and the selection must be a valid
     * index before this call.
     */
    override fun respondWithCv(vacancyId: Int, message: String) {
        compositeDisposable += authStorageUseCase.loadApiV3Token()
            .flatMap { tokenData ->
                vacancyUseCase.respondWithCv(
                    vacancyId,
                    cvs.value!![selectedCv].id,
                    message
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { result ->
                    isLoading().value = false
                    isSuccessResponse.value = true

                    if (result.response!!.vacancy.first().id == vacancyId) {
                        // isSuccessResponse is set on every success, but isSuccess only when the
                        // first vacancy in the reply has the requested id.
                        isSuccess.value = true
                    }
                    sendAnalyticsSuccessRespond(vacancyId)

                    if (isRegisteredHere) {
                        // Only when the latest auth event was a registration, so a response made
                        // right after signing up is also counted as a registration result.
                        sendAnalyticsSuccessRespondAfterRegistration(vacancyId)
                    }
                },
                onError = { error ->
                    isLoading().value = false
                    isAuthenticated.value = true
                    isNotAuthenticated.value = false
                    ApiErrorProcessor.extractV3Error(error)?.let { apiV3Error ->
                        getApiV3Error().value = apiV3Error
                        // Only errors that ApiErrorProcessor can turn into an ApiV3Error are
                        // published and logged. Any other failure just ends loading.
                        isErrorResponse.value = apiV3Error
                        sendAnalyticsErrRespond(apiV3Error, vacancyId)
                    }
                }
            )
    }

    override fun chooseCv(position: Int, vacancyId: Int) {
        // Re-assigning the same list makes observers rebind it, for example to redraw the
        // selection.
        cvs.value = cvs.value

        selectedCv = position

        sendAnalyticsSelectResumeForRespond(position, vacancyId)
    }

    override fun onCreateCvClick(vacancyId: Int) {
        sendAnalyticsCreateCv(vacancyId)
        // The event carries whether the user registered here rather than a plain click signal.
        createCv.postValue(isRegisteredHere)
    }

    private fun sendAnalyticsCreateCv(vacancyId: Int) {
        abTestAnalyticsManager.logEvent(
            TAG,
            "CHOOSE-RESUME-FORM_CLICK_CREATE-RESUME",
            createVacancyResumeParams(vacancyId)
        )
    }

    private fun sendAnalyticsSuccessRespond(vacancyId: Int) {
        abTestAnalyticsManager.logEvent(
            TAG,
            "CHOOSE-RESUME-FORM_SUCCESS_RESPONSE",
            createVacancyResumeParams(vacancyId, selectedCv)
        )
    }

    private fun sendAnalyticsSuccessRespondAfterRegistration(vacancyId: Int) {
        abTestAnalyticsManager.logEvent(
            TAG,
            "REGISTRATION-FORM_SUCCESS_RESPONSE",
            createVacancyResumeParams(vacancyId, selectedCv)
        )
    }

    private fun sendAnalyticsErrRespond(apiV3Err: ApiV3Error, vacancyId: Int) {
        // The error's analytics string is added under "errors" next to the usual vacancy and
        // resume keys.
        val params = createVacancyResumeParams(vacancyId, selectedCv) +
            ("errors" to apiV3Err.toAnalyticsString())
        abTestAnalyticsManager.logEvent(
            TAG,
            "CHOOSE-RESUME-FORM_SHOW_ERRORS",
            params
        )
    }

    private fun sendAnalyticsSelectResumeForRespond(position: Int, vacancyId: Int) {
        abTestAnalyticsManager.logEvent(
            TAG,
            "CHOOSE-RESUME-FORM_CLICK_RESUME",
            createVacancyResumeParams(vacancyId, position)
        )
    }

    /**
     * Builds params from the vacancy id and CV position. Example: vacancyId 0 and position -1 give
     * an empty map. vacancyId 42 and position 1, where cvs[1].id is 7, give vacancy_id=42 and
     * resume_id=7.
     */
    private fun createVacancyResumeParams(vacancyId: Int, position: Int = -1) =
        mutableMapOf<String, Any>().apply {
            // A non-positive id is left out rather than sent.
            if (vacancyId > 0) this["vacancy_id"] = vacancyId

            // position -1 means no CV is selected
            val cvId = if (position != -1) cvs.value?.get(position)?.id ?: -1 else -1
            // resume_id is added only for a selected CV with a positive id, so a missing list or
            // position -1 adds nothing.
            if (cvId > 0) {
                this["resume_id"] = cvs.value?.get(position)?.id ?: -1
            }
        }
}
