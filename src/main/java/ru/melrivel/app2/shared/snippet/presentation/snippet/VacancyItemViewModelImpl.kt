/*
 * Drives one vacancy snippet in a list: it logs analytics, watches the visited and response state,
 * and routes the response, company and contacts clicks. Response and contacts clicks first check
 * the session. If authorized but without authData, the click stores the action in
 * pendingAuthAction and opens the auth flow. The subscription set up in onBind replays that action
 * on the next authEvent, so onBind has to run before a click for the replay to happen. Response
 * clicks resolve a screen type on the io scheduler and act on it on the main thread.
 */
package ru.melrivel.app2.shared.snippet.presentation.snippet

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import ru.melrivel.app2.shared.managers.auth.AuthManager as AuthInteractor
import ru.melrivel.app2.shared.managers.auth.AuthManager as LoginMotivationRepository
import ioschedulers.BackgroundSchedulers
import app.crashreport.ErrorReporter
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiver
import app.holders.VacancyHolder
import app.holders.WalletHolder
import messages.AutoresponseMessageSource
import coordinator.CoordinatorContract
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SetVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SubscribeVacancyResponseCacheUseCase
import schedulers.AppSchedulers
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.search.DataSearchResponse
import authcheck.AuthChecker
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.auth.AuthActionSourcePoint
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.cache.vacancy.visited.usecase.SubscribeVacancyVisitedCacheUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.CompositeDisposableViewModel
import ru.melrivel.app2.shared.scenarios.ResponseOpenScenario
import ru.melrivel.app2.shared.scenarios.ResponseScreenType
import ru.melrivel.app2.shared.snippet.R

/**
 * Holds one bound vacancy. searchId, recommendationId and params are added to each analytics event
 * and passed on to the response and contacts screens.
 */
class VacancyItemViewModelImpl(
    val vacancy: DataVacancy,

    val searchId: String?,
    val recommendationId: String?,

    val params: ParamsBundle?,

    sourceName: String?,

    subscribeVacancyVisited: SubscribeVacancyVisitedCacheUseCase,
    val responseRepository: SubscribeVacancyResponseCacheUseCase,
    val authInteractor: AuthInteractor,
    val analytics: AnalyticsTracker,
    val connectivity: NetworkReceiver,
    val messageShower: AutoresponseMessageSource,
    val userSession: LoginMotivationRepository,
    val router: CoordinatorContract,

    vacancyHolder: VacancyHolder,
    val scenario: ResponseOpenScenario,
    val authChecker: AuthChecker,
    val profileProvider: WalletHolder,
    val configRepository: ErrorReporter,
    val responseCache: SetVacancyResponseCacheUseCase,
    ) : CompositeDisposableViewModel() {

    /**
     * Used as the source of every analytics event; a null sourceName falls back to the snippet
     * default.
     */
    val source: String = sourceName ?: "VACANCY_SNIPPET"

    /**
     * Computed once at construction; a missing publishDate is passed as 0.
     */
    val isVisited = subscribeVacancyVisited(vacancy.id, vacancy.publishDate ?: 0L)

    /**
     * On first read, this writes the vacancy's own response, if it has one, into the cache and
     * then returns the cache stream for this id. The write happens only once, and it can also be
     * set off by the CALL replay in onBind reading updatedResponse.value.
     */
    val updatedResponse: LiveData<DataSearchResponse?> by lazy {
        vacancy.response?.let { responseCache(vacancy.id, it) }
        responseRepository(vacancy.id)
    }

    /**
     * One-shot events for the view: the first carries the vacancy with its searchId, the second
     * fires when the screen type is RESPONSE_CREATE_CV.
     */
    val contactsRequestEvent = SingleLiveEvent<DataSearchId<DataVacancy>>()
    val responseSentEvent = SingleLiveEvent<Unit>()

    /**
     * The authEvent subscription; onBind replaces it, and it is disposed after a replay.
     */
    private var authSubscription: Disposable? = null

    /**
     * The action to replay after auth, or null when nothing is waiting. The click handlers set it;
     * onBind and the replay clear it.
     */
    private var pendingAuthAction: AuthAction? = null

    override fun onCleared() {
        // An auth action still waiting for its result keeps the subscription alive
        if (pendingAuthAction == null) {
            authSubscription?.dispose()
        }
        super.onCleared()
    }

    /**
     * Caller pairs go in first, so the fixed keys below overwrite any caller key with the same
     * name. Example: trackEvent("K", "phones" to list) for vacancy 5 with no searchId,
     * recommendationId or params logs {phones=list, vacancy_id=5}.
     */
    fun trackEvent(key: String, vararg params: Pair<String, Any>) {
        val map = mutableMapOf<String, Any>().apply {
            putAll(params)
            // Ids of 0 or less are left out of the event.
            if (vacancy.id > 0) {
                put("vacancy_id", vacancy.id)
            }
            searchId?.let {
                put("search_id", it)
            }
            recommendationId?.let {
                put("recommendation_id", it)
            }
            this@VacancyItemViewModelImpl.params?.let {
                put("additionally", it.params)
            }
        }
        analytics.logEvent(source, key, map)
    }

    /**
     * Drops any pending action and earlier subscription, so a click made under a previous binding
     * is not replayed.
     */
    fun onBind() {
        pendingAuthAction = null
        authSubscription?.dispose()
        // Auth events that arrive with no pending action are ignored, and the subscription stays
        // open. Only the first event after a stored click is acted on; after that the action is
        // cleared and the subscription disposed.
        authSubscription = authInteractor.authEvent
            .observeOn(AppSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    e.printStackTrace()
                },
                onNext = {
                    if (pendingAuthAction == null) return@subscribeBy
                    when (pendingAuthAction) {
                        AuthAction.RESPONSE -> onResponseClick(false)
                        // Replays contacts as already called when a cached response exists, which
                        // leads to the response screen rather than the contacts request.
                        AuthAction.CALL -> handleContactsClick(updatedResponse.value != null)
                        else -> {
                            // do nothing
                        }
                    }
                    pendingAuthAction = null
                    authSubscription?.dispose()
                }
            )
    }

    /**
     * Steps run in order: log, network check, session check, then screen resolution. isCall only
     * changes the "source" auth parameter.
     */
    fun onResponseClick(isCall: Boolean) {
        trackEvent("VACANCY-PREVIEW_CLICK_RESPONSE")
        if (!connectivity.isNetworkConnected()) {
            messageShower.show(
                R.string.error_occured_check_internet_connection,
                MessageType.ERROR
            )
            return
        }
        // Stores RESPONSE even when isCall is true.
        if (authChecker.isAuthorized() && userSession.authData.value == null) {
            pendingAuthAction = AuthAction.RESPONSE
            router.onAuthAction(AuthAction.RESPONSE)
            return
        }
        val authAction = if (isCall) AuthAction.CALL else AuthAction.RESPONSE
        // cleanParams carries only the auth source. The additionally bundle also merges in the
        // snippet's params, and a params key of the same name, such as "source", wins because the
        // right side of Map plus overrides the left.
        val paramsAuth = mapOf(
            "source" to authAction.value,
            "source_point" to AuthActionSourcePoint.VACANCY_SNIPPET.value,
        )
        val cleanParams = ParamsBundle(paramsAuth)
        val additionally = paramsAuth + (params?.params ?: mapOf())
        val paramsBundle = ParamsBundle(additionally)


        // The subscription is added to disposables. A failure shows the same connection message as
        // the offline case.
        run {
            disposables.add(
                scenario.resolveScreenType(vacancy)
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(AppSchedulers.mainThread())
                    .subscribeBy(
                        onError = { e ->
                            e.printStackTrace()
                            messageShower.show(
                                R.string.error_occured_check_internet_connection,
                                MessageType.ERROR
                            )
                        },
                        onSuccess = { screenType ->
                            when (screenType) {
                                ResponseScreenType.RESPONSE, ResponseScreenType.RESPONSE_NO_CV -> {
                                    router.openResponseScreen(
                                        vacancyResponseData = ResponseVacancyData(
                                            vacancy.id,
                                            vacancy.name,
                                            vacancy.salaryTo,
                                            vacancy.salaryFrom,
                                            vacancy.city
                                        ),
                                        recommendationId = recommendationId,
                                        additionalParams = paramsBundle,
                                        sourceParams = cleanParams
                                    )
                                }
                                ResponseScreenType.RESPONSE_CREATE_CV -> {
                                    responseSentEvent.value = Unit
                                }
                                // Uses the same store-then-auth path as the session check above,
                                // so the next auth event runs onResponseClick again.
                                ResponseScreenType.AUTH -> {
                                    pendingAuthAction = AuthAction.RESPONSE
                                    router.onAuthAction(AuthAction.RESPONSE)
                                }
                                else -> {
                                    // do nothing
                                }
                            }
                        }
                    )
            )
        }
    }

    /**
     * Opens the company of the vacancy; a missing company or an id of 0 or less ignores the click.
     */
    fun onCompanyClick() {
        val companyId = vacancy.company?.id?.takeIf { it > 0 } ?: return
        // Logged only after the company id check passes.
        trackEvent("VACANCY-PREVIEW_CLICK_COMPANY")
        router.openCompanyScreen(companyId)
    }

    fun handleContactsClick(isCalled: Boolean) {
        // Null phone numbers are dropped. The phone list is logged even when the click then goes
        // to auth.
        val phones = vacancy.telephoneList?.mapNotNull { it.fullNumber } ?: emptyList()
        trackEvent("VACANCY-PREVIEW_CLICK_CONTACTS", "phones" to phones)
        if (authChecker.isAuthorized() && userSession.authData.value == null) {
            pendingAuthAction = AuthAction.CALL
            router.onAuthAction(AuthAction.CALL)
            return
        }

        // An authorized user who has not called yet gets the contacts request event. Everyone
        // else, whether unauthorized or already responded, goes to the vacancy response screen.
        if (authChecker.isAuthorized() && !isCalled) {
            contactsRequestEvent.value = DataSearchId(vacancy, searchId)
        } else {
            router.openVacancyResponse(DataSearchId(vacancy, searchId), recommendationId, params, null, null)
        }
    }
}
