package ru.melrivel.app2.shared.snippet.presentation.snippet

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import app.auth.AuthInteractor
import app.di.factory.LoginMotivationRepository
import ioschedulers.BackgroundSchedulers
import app.crashreport.ErrorReporter
import app.disposables.addDisposable
import app.events2.EventHolder
import ru.melrivel.android.abtest.service.featuretoggle.models.FeatureToggle
import app.holders.VacancyHolder
import app.holders.WalletHolder
import messages.AutoresponseMessageSource
import coordinator.CoordinatorContract
import app.responses.VacancyUseCaseAdapter
import app.responses.VacancyUseCaseWrapper
import schedulers.AppSchedulers
import ru.melrivel.app2.components.models.search.DataSearchId as ResultData
import app.search.model.VacancyResponse
import authcheck.AuthChecker
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.auth.AuthActionSourcePoint
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.cache.vacancy.visited.usecase.SubscribeVacancyVisitedCacheUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.CompositeDisposableViewModel
import ru.melrivel.app2.shared.response.domain.ResponseOpenScenarioV2
import ru.melrivel.app2.shared.scenarios.ResponseOpenScenario
import ru.melrivel.app2.shared.scenarios.ResponseScreenType
import ru.melrivel.app2.shared.snippet.R

class VacancyItemViewModelImpl(
    val vacancy: DataVacancy,

    val searchId: String?,
    val recommendationId: String?,

    val params: ParamsBundle?,

    sourceName: String?,

    subscribeVacancyVisited: SubscribeVacancyVisitedCacheUseCase,
    val responseRepository: VacancyUseCaseWrapper,
    val authInteractor: AuthInteractor,
    val analytics: AnalyticsTracker,
    val connectivity: EventHolder,
    val messageShower: AutoresponseMessageSource,
    val userSession: LoginMotivationRepository,
    val router: CoordinatorContract,

    vacancyHolder: VacancyHolder,
    val scenario: ResponseOpenScenario,
    val authChecker: AuthChecker,
    val profileProvider: WalletHolder,
    val featureToggle: FeatureToggle,
    val responseUseCase: ResponseOpenScenarioV2,
    val configRepository: ErrorReporter,
    val responseCache: VacancyUseCaseAdapter,
    ) : CompositeDisposableViewModel() {

    val source: String = sourceName ?: "VACANCY_SNIPPET"

    val isFeatureEnabled: Boolean = featureToggle.isEnabled()

    val isVisited = subscribeVacancyVisited(vacancy.id, vacancy.updatedAt ?: 0L)

    /**
     * Seeds the response cache from the vacancy's own response before subscribing, so the first
     * value already reflects it; runs only once, on first access.
     */
    val updatedResponse: LiveData<VacancyResponse?> by lazy {
        vacancy.response?.let { responseCache.repository.cacheResponse(vacancy.id, it) }
        responseRepository.repository.subscribe(vacancy.id)
    }

    val contactsRequestEvent = SingleLiveEvent<ResultData<DataVacancy>>()
    val responseSentEvent = SingleLiveEvent<Unit>()

    private var authSubscription: Disposable? = null

    private var pendingAuthAction: AuthAction? = null

    /**
     * An auth action still waiting for its result keeps the subscription alive, so the retry can
     * run after the auth screen returns.
     */
    override fun onCleared() {
        // An auth action still waiting for its result keeps the subscription alive
        if (pendingAuthAction == null) {
            authSubscription?.dispose()
        }
        super.onCleared()
    }

    fun trackEvent(key: String, vararg params: Pair<String, Any>) {
        val map = mutableMapOf<String, Any>().apply {
            putAll(params)
            // Ids of zero or below are left out of the analytics map.
            if (vacancy.id > 0) {
                put("vacancy_id", vacancy.id)
            }
            searchId?.let {
                put("search_id", it)
            }
            recommendationId?.let {
                put("recommendation_id", it)
            }
            // Added last, so an "additionally" key passed in params is replaced by the bundle's
            // map.
            this@VacancyItemViewModelImpl.params?.let {
                put("additionally", it.params)
            }
        }
        analytics.trackEvent(source, key, map)
    }

    /**
     * Rebinding drops any waiting auth action and replaces the previous subscription, so only one
     * listener exists per item.
     */
    fun onBind() {
        pendingAuthAction = null
        authSubscription?.dispose()
        authSubscription = authInteractor.repository.subscribeOnAuthEvents()
            .observeOn(AppSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    e.printStackTrace()
                },
                onNext = {
                    when (pendingAuthAction) {
                        AuthAction.RESPONSE -> onResponseClick(false)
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

    fun onResponseClick(isCall: Boolean) {
        trackEvent("VACANCY-PREVIEW_CLICK_RESPONSE")
        if (!connectivity.isConnected()) {
            messageShower.show(
                R.string.error_occured_check_internet_connection,
                MessageType.ERROR
            )
            return
        }
        // Authorized but with no current user: open auth and remember RESPONSE so the auth event
        // listener retries it.
        if (authChecker.isAuthorized() && userSession.repository.getAuthInfo().currentUser() == null) {
            pendingAuthAction = AuthAction.RESPONSE
            router.openAuth(AuthAction.RESPONSE)
            return
        }
        // Built here but only used by the branch that runs the scenario.
        val authAction = if (isCall) AuthAction.CALL else AuthAction.RESPONSE
        val paramsAuth = mapOf(
            "source" to authAction.value,
            "source_point" to AuthActionSourcePoint.VACANCY_SNIPPET.value,
        )
        val cleanParams = ParamsBundle(paramsAuth)
        // Caller params come after the auth keys, so a caller "source" or "source_point" overrides
        // them.
        val additionally = paramsAuth + (params?.params ?: mapOf())
        val paramsBundle = ParamsBundle(additionally)


        // Read on every click, not from isFeatureEnabled, so a toggle change after construction
        // takes effect.
        if (featureToggle.isEnabled()) {
            ioJob { responseUseCase(vacancy) }
        } else {
            disposables.addDisposable(
                scenario(vacancy)
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(AppSchedulers.mainThread())
                    .subscribeBy(
                        onError = { e ->
                            e.printStackTrace()
                        },
                        onSuccess = { screenType ->
                            when (screenType) {
                                ResponseScreenType.RESPONSE -> {
                                    router.openResponse(
                                        vacancyData = ResponseVacancyData(
                                            vacancy.id,
                                            vacancy.title,
                                            vacancy.employerId,
                                            vacancy.salary,
                                            vacancy.city
                                        ),
                                        recommendationId = recommendationId,
                                        analyticsParams = paramsBundle,
                                        cleanParams = cleanParams
                                    )
                                }
                                ResponseScreenType.RESPONSE_SENT, ResponseScreenType.RESPONSE_SENT_TOAST -> {
                                    responseSentEvent.value = Unit
                                }
                                // The scenario can also require auth; the action is remembered the
                                // same way as the earlier check.
                                ResponseScreenType.AUTH -> {
                                    pendingAuthAction = AuthAction.RESPONSE
                                    router.openAuth(AuthAction.RESPONSE)
                                }
                                ResponseScreenType.RECOMMEND -> {
                                    router.showNext()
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

    fun handleContactsClick(isCalled: Boolean) {
        // Phones without a full number are dropped; missing phones give an empty list.
        val phones = vacancy.phones?.mapNotNull { it.fullNumber } ?: emptyList()
        trackEvent("VACANCY-PREVIEW_CLICK_CONTACTS", "phones" to phones)
        // A signed-in user with an empty resume is sent onward instead of seeing contacts.
        if (userSession.repository.getAuthInfo().currentUser() != null
            && profileProvider.repository.profile().value?.isResumeEmpty == true
        ) {
            router.showNext()
            return
        }
        if (authChecker.isAuthorized() && userSession.repository.getAuthInfo().currentUser() == null) {
            pendingAuthAction = AuthAction.CALL
            router.openAuth(AuthAction.CALL)
            return
        }

        // Authorized users who have not called yet get a contacts request event; otherwise the
        // contacts screen opens directly.
        if (authChecker.isAuthorized() && !isCalled) {
            contactsRequestEvent.value = ResultData(vacancy, searchId)
        } else {
            router.openContacts(ResultData(vacancy, searchId), recommendationId, params, null, null)
        }
    }
}
