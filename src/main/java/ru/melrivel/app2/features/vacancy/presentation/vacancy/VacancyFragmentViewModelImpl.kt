/*
 * Loads one vacancy for the vacancy screen and exposes the vacancy, its error states and one-shot
 * navigation events as LiveData. Construction starts everything: it mirrors the stored response
 * for this vacancy into responseData, listens for auth events to resume a call or response
 * interrupted by login, records the view and runs loadData. loadData zips the vacancy, profession
 * and employment-type requests, then waits for image preloads and map coordinates before
 * publishing a VacancyData, from which showContent and vacancyDataScrollPosition are derived.
 * Click handlers log analytics and either emit a navigation event or go through tryCall and
 * tryResponse, which can park the action in pendingAuthAction until an auth event arrives. Cleanup
 * is split between onCleared and onDestroy.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import analytics.events.VacancyViewEvent
import androidx.datastore.preferences.protobuf.l_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.PublisherLiveData
import androidx.lifecycle.q0_2
import androidx.paging.PagingData
import androidx.paging.filter
import auth.AuthEventRepository
import ru.melrivel.app2.shared.repository.auth.AuthRepository
import authnavigation.AuthNavigator
import branding.BrandingRepository
import com.google.android.gms.internal.measurement.e4_2
import common.SearchItem
import common.VacancyResponse
import ru.melrivel.app2.components.utils.PositionOffset
import coordinates.toLatLng
import employment.EmploymentTypesRepository
import errorparsing.parseApiV4Error
import errorscreen.ErrorStateViewModel
import errorstate.ErrorState
import errorstate.NetworkErrorType
import errorstate.NotFoundErrorType
import ru.melrivel.app2.features.search.utils.SearchIdGenerator
import imageloading.ImageLoader
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Optional
import messages.MessageDispatcher
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import pagingcache.cacheIn
import ru.melrivel.app2.components.models.profession.Profession
import ru.melrivel.app2.shared.repository.profile.ProfileRepository
import region.RegionRepository
import app.resources.ResourceProvider
import responseflow.ResponseFlowChecker
import resume.ResumeRepository
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.models.wizard.UserWizardData
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.repository.authdata.AuthEvent
import ru.melrivel.app2.shared.repository.message.MessageType
import ru.melrivel.app2.shared.scenarios.ResponseOpenScenario
import ru.melrivel.app2.shared.usecase.exceptions.VacancyNotFoundException
import ru.melrivel.app2.shared.repository.career.ProfessionRepository
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.NewTypesOfEmployment
import searchhistory.SearchHistoryStorage
import session.SessionCleaner
import velverex.VelveRexUseCase
import spamblock.SpamBlockNavigator
import tracing.PerformanceTracer
import vacancyevents.VacancyEventRouter
import vacancyfeatures.EmploymentRepository
import vacancyfeatures.VacancyStatsRepository
import vacancyinteraction.VacancyInteractor
import vacancyloading.AuthSession
import ru.melrivel.app2.features.vacancy.domain.models.VacancyData
import vacancymodel.VacancyQuestion
import vacancyresponse.VacancyResponseReader
import vacancyresponse.VacancyResponseWriter
import ru.melrivel.app2.features.vacancy.presentation.vacancy.VacancyFragmentViewModel
import vacancysource.VacancySource
import webview.WebViewNavigator
import weburl.WebUrlProvider

/**
 * ViewModel for the vacancy screen.
 */
class VacancyFragmentViewModelImpl(
    private val vacancyId: Int,
    private val searchId: String?,
    private val recommendationId: String?,
    private val fromVelveRex: Boolean,
    private val additionalParams: ParamsBundle?,
    private val authSession: AuthSession,
    private val employmentTypesRepository: EmploymentTypesRepository,
    private val employmentRepository: EmploymentRepository,
    private val vacancySource: VacancySource,
    private val vacancyViewStorage: VacancyResponseWriter,
    vacancyResponseReader: VacancyResponseReader,
    private val regionRepository: RegionRepository,
    private val authRepository: AuthRepository,
    private val vacancyInteractor: VacancyInteractor,
    searchIdGenerator: SearchIdGenerator,
    private val performanceTracer: PerformanceTracer,
    private val velveRexUseCase: VelveRexUseCase,
    private val imageLoader: ImageLoader,
    private val brandingRepository: BrandingRepository,
    private val professionRepository: ProfessionRepository,
    private val webUrlProvider: WebUrlProvider,
    private val webViewNavigator: WebViewNavigator,
    private val authNavigator: AuthNavigator,
    private val profileRepository: ProfileRepository,
    private val errorMessageDispatcher: MessageDispatcher,
    private val responseScenario: ResponseOpenScenario,
    searchHistoryStorage: SearchHistoryStorage,
    private val sessionCleaner: SessionCleaner,
    private val resumeRepository: ResumeRepository,
    private val responseFlowChecker: ResponseFlowChecker,
    authEventRepository: AuthEventRepository,
    private val vacancyStatsRepository: VacancyStatsRepository,
    private val abTestSetting: AbTestSetting,
    private val spamBlockNavigator: SpamBlockNavigator,
    private val resourceProvider: ResourceProvider,
    private val vacancyEventRouter: VacancyEventRouter,
) : BaseViewModelImpl(),
    VacancyFragmentViewModel,
    ErrorStateViewModel,
    DefaultLifecycleObserver {

    // Created on first access with this view model as its source; if nothing reads it before
    // onCleared, the closed check there creates it and then closes it at once.
    override val scope: Scope by lazy { createScope(this) }

    override val fullScreenError: MutableLiveData<ErrorState> by lazy { MutableLiveData<ErrorState>() }

    // Turns true on each vacancyData emission; nothing in this class sets it back to false, so the
    // content stays visible after the first successful load.
    override val showContent: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(vacancyData) { value = true }
        }
    }

    override val navigateBack: SingleLiveEvent<Unit> by lazy { SingleLiveEvent<Unit>() }

    // Set only in loadData's success path and only for vacancies that are not DELETED; until then
    // it holds null, which makes most click handlers return without acting.
    val vacancyData: MutableLiveData<VacancyData> by lazy { MutableLiveData<VacancyData>() }

    // Combines the loaded vacancy with the last known scroll position of the screen
    override val vacancyDataScrollPosition: MediatorLiveData<Pair<VacancyData, PositionOffset?>> by lazy {
        // Locals captured by both source lambdas, so they keep their values across emissions for
        // the lifetime of this mediator.
        var positionOffset: PositionOffset? = null
        var lastData: VacancyData? = null
        MediatorLiveData<Pair<VacancyData, PositionOffset?>>().apply {
            addSource(vacancyData) { data ->
                if (lastData != data) {
                    lastData = data
                    value = Pair(data, positionOffset)
                }
            }
            // A scroll change only records the offset and emits nothing; it is paired with the
            // next new vacancy data.
            addSource(scrollPositionOffset) { offset ->
                positionOffset = offset
            }
        }
    }

    // Fed by vacancyResponseObserver from the stored response for vacancyId, not by loadData.
    override val responseData: MutableLiveData<VacancyResponse> by lazy { MutableLiveData<VacancyResponse>() }

    override val showMap: SingleLiveEvent<VacancyData> by lazy { SingleLiveEvent<VacancyData>() }

    override val showCompany: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    override val showAuth: SingleLiveEvent<Unit> by lazy { SingleLiveEvent<Unit>() }

    override val showSimilarVacancy: SingleLiveEvent<SearchItem<Int>> by lazy { SingleLiveEvent<SearchItem<Int>>() }

    override val showPhones = SingleLiveEvent<SearchItem<DataVacancy>>()

    override val showCallConfirmation = SingleLiveEvent<SearchItem<DataVacancy>>()

    private val showCreateCv by lazy { SingleLiveEvent<Unit>() }

    override val showChat: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    private val showResume by lazy { SingleLiveEvent<Unit>() }

    override val showWizardResume: SingleLiveEvent<Triple<UserWizardData, String?, ParamsBundle?>> by lazy {
        SingleLiveEvent<Triple<UserWizardData, String?, ParamsBundle?>>()
    }

    override val createResume: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    override val share: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    // Written only by onScrollPositionChanged and read only through vacancyDataScrollPosition.
    private val scrollPositionOffset = MutableLiveData<PositionOffset>()

    // Set just before opening auth and cleared by the next auth event of any kind, so only that
    // one event can resume the pending action.
    private var pendingAuthAction: AuthAction? = null
    // Answer from the last response click; it is reset to null by a click without a question, and
    // it travels into the resume wizard.
    private var pendingQuestion: String? = null

    // Empty when the id is null, so adding these maps to event params adds nothing rather than a
    // null value.
    private val searchIdParams: Map<String, String> =
        if (searchId != null) mapOf("search_id" to searchId) else emptyMap()

    private val recommendationIdParams: Map<String, String> =
        if (recommendationId != null) mapOf("recommendation_id" to recommendationId) else emptyMap()

    // Nests the whole extra bundle under a single "additionally" key instead of merging its
    // entries.
    private val additionalAnalyticsParams =
        if (additionalParams != null) mapOf("additionally" to additionalParams.params) else emptyMap()

    // Generated once per view model and shared by every similar-vacancy item and click event from
    // this screen.
    private val similarSearchId: String = searchIdGenerator.generate()

    // Keyed by vacancyId, the same key loadData writes the vacancy's response under.
    private val vacancyResponse: LiveData<VacancyResponse> = vacancyResponseReader.storage.observe(vacancyId)

    // Held in one lazy instance because onCleared must remove exactly the observer that init
    // registered.
    private val vacancyResponseObserver by lazy {
        Observer<VacancyResponse> { response -> responseData.value = response }
    }

    // Each PagingData from getVelveRex(true) has the current vacancy filtered out by id, cacheIn
    // is given this view model, and each result is wrapped in a SearchItem carrying
    // similarSearchId.
    override val velveRex: LiveData<SearchItem<PagingData<DataVacancy>>> by lazy {
        val velveRexFlowable = velveRexUseCase.getVelveRex(true)
        q0_2.c(
            cacheIn(
                q0_2.d(PublisherLiveData(velveRexFlowable)) { pagingData: PagingData<DataVacancy> ->
                    pagingData.filter { it.id != vacancyId }
                },
                this
            )
        ) { pagingData: PagingData<DataVacancy> -> SearchItem(pagingData, similarSearchId) }
    }

    // Runs after the property initializers above; the stored-response observer is registered
    // before loadData, so an existing response reaches responseData independently of the network
    // load.
    init {
        vacancyResponse.observeForever(vacancyResponseObserver)

        // CALL resumes tryCall, counting a known response when responseData holds one; RESPONSE
        // resumes tryResponse with the saved question and fromCall false; the pending action is
        // cleared after any event.
        e4_2.c(
            disposable,
            authEventRepository.source.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onNext = { _: AuthEvent ->
                        when (pendingAuthAction) {
                            AuthAction.CALL -> tryCall(responseData.value != null)
                            AuthAction.RESPONSE -> tryResponse(pendingQuestion, false)
                            else -> Unit
                        }
                        pendingAuthAction = null
                    }
                )
        )

        // Records this vacancy as viewed on the io scheduler; a failure is only printed and does
        // not affect the screen.
        e4_2.c(
            disposable,
            Completable.fromAction { vacancyStatsRepository.addViewedVacancy(vacancyId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { it.printStackTrace() })
        )

        // The initial load; onErrorAction repeats it after a network error.
        loadData()

        // Increments the stored view counter by one for each view model created, as a read
        // followed by a write.
        val counters = searchHistoryStorage.counters
        counters.setVacancyViewCount(counters.getVacancyViewCount() + 1)
    }

    // The not-found state has no message text; its NotFoundErrorType makes onErrorAction navigate
    // back instead of retrying.
    private fun showNotFoundError() {
        fullScreenError.value = ErrorState.Error(
            R.drawable.ic_vacancy_not_found_error,
            R.string.vacancy_not_found_error_title,
            null,
            R.string.vacancy_not_found_error_action,
            NotFoundErrorType()
        )
    }

    // Opens another vacancy from the same company's list, passing this screen's recommendation id
    // and extra params along with a fixed "similar_company_vacancies" source.
    override fun onSimilarCompanyVacancyClick(vacancySearchId: SearchItem<DataVacancy>) {
        vacancyEventRouter.openVacancy(
            vacancySearchId,
            recommendationId,
            additionalParams,
            "VACANCY",
            ParamsBundle(mapOf("source" to "similar_company_vacancies"))
        )
    }

    // Only stores the offset; it is applied the next time new vacancy data is published.
    override fun onScrollPositionChanged(positionOffset: PositionOffset) {
        scrollPositionOffset.value = positionOffset
    }

    // Shows loading and starts the vacancy trace; every outcome below clears loading, but only
    // success with a non-deleted vacancy publishes data.
    fun loadData() {
        performanceTracer.vacancyTrace().start()
        loading.value = true

        // Requests only the fields listed in VACANCY_FIELDS.
        val vacancyRequest = authSession.getVacancy(vacancyId, VACANCY_FIELDS).map { it.vacancy }
        val professionRequest = professionRepository.getProfession(vacancyId)
        // Employment types are fetched only when the test setting is ENABLED; otherwise an empty
        // list stands in so the three-way zip still completes.
        val employmentTypesRequest =
            if (abTestSetting.newTypesOfEmployment == NewTypesOfEmployment.ENABLED) {
                employmentTypesRepository.api.getEmploymentTypes()
            } else {
                Single.just(emptyList())
            }

        // The zip waits for all three requests, and a failure of any one of them sends the whole
        // chain to onError.
        e4_2.c(
            disposable,
            Singles.zip(vacancyRequest, professionRequest, employmentTypesRequest) { vacancy, profession, employmentTypes ->
                Triple(vacancy, profession, employmentTypes)
            }
                .flatMap { (vacancy, profession, employmentTypes) ->
                    // Preload the company logo and the vacancy branding before showing the vacancy
                    val logo = vacancy.company?.logo
                    // Emits false when the company has no logo so the zip below still gets a
                    // value.
                    val logoRequest: Single<Boolean> =
                        if (logo != null) imageLoader.preload(logo, -1) else Single.just(false)

                    val brandingUrl = vacancy.brandingUrl
                    // Branding is wrapped in Optional so a vacancy without a branding URL still
                    // yields an emission.
                    val brandingLoad = if (brandingUrl != null) {
                        brandingRepository.imageLoader.preload(0, 0, brandingUrl)
                    } else {
                        null
                    }
                    val brandingRequest = brandingLoad?.map { Optional.of(it) } ?: Single.just(Optional.empty())

                    // Both preload results are discarded later; combining them only makes
                    // publishing wait until the images are preloaded.
                    val imagesRequest = Singles.zip(logoRequest, brandingRequest) { logoLoaded, branding ->
                        Pair(logoLoaded, branding)
                    }

                    // Coordinates of the vacancy places, or of the first known region if no place has them
                    val coordinates = ArrayList<MelrivelLatLng>()
                    // Takes the region of the first place that has one, whether or not that place
                    // has coordinates; for places A (region 5, no coordinates) and B (no region,
                    // coordinates), coordinates is [B] and region 5 goes unused.
                    var regionId: Int? = null
                    val places = vacancy.places
                    if (places != null) {
                        for (place in places) {
                            if (regionId == null) {
                                val placeRegionId = place.region?.id
                                if (placeRegionId != null) {
                                    regionId = placeRegionId
                                }
                            }
                            val latLng = toLatLng(place.latitude, place.longitude)
                            if (latLng != null) {
                                coordinates.add(latLng)
                            }
                        }
                    }

                    // Prefers place coordinates, then the region's coordinates, then an empty
                    // list; a failed region request or a region without coordinates also gives an
                    // empty list, so the map never fails the load.
                    val placesRequest: Single<List<MelrivelLatLng>> = if (coordinates.isNotEmpty()) {
                        Single.just(coordinates)
                    } else if (regionId != null) {
                        regionRepository.getRegion(regionId)
                            .map { region -> Optional.ofNullable(toLatLng(region.latitude, region.longitude)) }
                            .map { regionCoordinates -> listOfNotNull(regionCoordinates.orElse(null)) }
                            .onErrorReturn { emptyList() }
                    } else {
                        Single.just(emptyList())
                    }

                    // An absent profession becomes null in VacancyData.
                    Singles.zip(imagesRequest, placesRequest) { _, vacancyPlaces ->
                        VacancyData(vacancy, vacancyPlaces, employmentTypes, profession.orElse(null))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        error.printStackTrace()
                        if (error is ConnectException || error is UnknownHostException || error is SocketTimeoutException) {
                            // Connection, unknown-host and timeout errors get a full-screen state
                            // whose NetworkErrorType lets onErrorAction retry.
                            fullScreenError.value = ErrorState.Error(
                                R.drawable.ic_internet_connection_error,
                                R.string.base_internet_error_title,
                                R.string.base_internet_error_message,
                                R.string.base_internet_error_action,
                                NetworkErrorType()
                            )
                        } else if (error is VacancyNotFoundException) {
                            showNotFoundError()
                        } else {
                            // Other errors are passed to the API error parser; when it returns
                            // null, no error is shown and only loading is cleared.
                            val response = parseApiV4Error(error)
                            if (response != null) {
                                apiV4Error.value = response
                            }
                        }
                        loading.value = false
                    },
                    onSuccess = { data ->
                        val vacancy = data.vacancy
                        if (vacancy.status == DataVacancy.PublishStatus.DELETED) {
                            // A deleted vacancy is neither stored nor published, so vacancyData
                            // keeps its previous value.
                            showNotFoundError()
                        } else {
                            // Stores the vacancy's response under vacancyId before publishing, the
                            // key that vacancyResponse observes.
                            vacancyViewStorage.storage.put(vacancyId, vacancy.response)
                            vacancyData.value = data
                        }
                        loading.value = false
                    }
                )
        )
    }

    override fun onProfessionBannerShown(profession: Profession) {
        // Logs the profession's name and id when its banner is shown.
        analytics.logEvent(
            "VACANCY",
            "VACANCY_SHOW_BANNER-PROFESSION",
            mapOf("name" to profession.name, "profession_id" to profession.id)
        )
    }

    // Shows loading while the wizard data is prepared and passes along the last question answer
    // with the given params.
    fun openWizardResume(professionId: Int?, params: ParamsBundle?) {
        loading.value = true
        // For a signed-in user, the first phone, full name and email come from the profile;
        // doFinally clears loading on success and error, and an error posts nothing.
        if (authRepository.storage.getAuthData().user != null) {
            e4_2.c(
                disposable,
                profileRepository.api.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { loading.value = false }
                    .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = { profile ->
                            val phone = profile.phones?.firstOrNull()
                            val wizardData = UserWizardData(phone, profile.fullName, profile.email, professionId)
                            showWizardResume.postValue(Triple(wizardData, pendingQuestion, params))
                        }
                    )
            )
        } else {
            // A signed-out user gets a wizard with no personal fields, only the profession id.
            loading.value = false
            showWizardResume.postValue(Triple(UserWizardData(null, null, null, professionId), pendingQuestion, params))
        }
    }

    // Does nothing until vacancy data is loaded.
    fun tryCall(hasResponse: Boolean) {
        val vacancy = vacancyData.value?.vacancy ?: return
        // The spam check runs only for a signed-in user, and a failed profile request counts as
        // not blocked.
        val blockedForSpamRequest: Single<Boolean> = if (authRepository.storage.getAuthData().user != null) {
            profileRepository.api.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { profile -> profile.isBlockedForSpam }
                .onErrorReturn { false }
        } else {
            Single.just(false)
        }
        e4_2.c(
            disposable,
            blockedForSpamRequest.subscribeBy(onSuccess = { isBlocked ->
                if (isBlocked) {
                    // Checked in order: blocked users see the spam screen; with resumes enabled a
                    // signed-out user is sent to auth with CALL parked; with resumes enabled and
                    // no response yet a signed-in user gets the call confirmation; in every other
                    // case the phones are shown.
                    spamBlockNavigator.showBlocked()
                } else if (resumeRepository.isEnabled() && authRepository.storage.getAuthData().user == null) {
                    pendingAuthAction = AuthAction.CALL
                    authNavigator.openAuth(null, AuthAction.CALL)
                } else {
                    val isEnabled = resumeRepository.isEnabled()
                    if (isEnabled && !hasResponse) {
                        showCallConfirmation.postValue(SearchItem(vacancy, searchId))
                    } else {
                        showPhones.postValue(SearchItem(vacancy, searchId))
                    }
                }
            })
        )
    }

    // Offline, it shows a message and parks nothing, so the user has to click again.
    fun tryResponse(question: String?, fromCall: Boolean) {
        if (!networkState.isConnected()) {
            errorMessageDispatcher.show(R.string.no_internet_connection, MessageType.ERROR)
            return
        }
        val responseFlowEnabled = responseFlowChecker.isEnabled()
        // Grouped as (flow disabled and resumes disabled) or signed in: a signed-in user always
        // continues, and a signed-out user continues only when both are disabled; otherwise the
        // action is parked for auth.
        if (!responseFlowEnabled && !resumeRepository.isEnabled() || authRepository.storage.getAuthData().user != null) {
            // Checked in order, so with fromVelveRex true and a question present the source is
            // still "similar_company_vacancies".
            val source = when {
                fromVelveRex -> "similar_company_vacancies"
                fromCall -> AuthAction.CALL.value
                question != null -> "from-vacancy-question"
                else -> AuthAction.RESPONSE.value
            }
            // params carries only the source pair, while fullParams also merges the constructor's
            // extra params; the router receives both.
            val sourceParams = mapOf("source" to source, "source_point" to "vacancy_page")
            val params = ParamsBundle(sourceParams)
            val fullParams = ParamsBundle(sourceParams + (additionalParams?.params ?: emptyMap()))
            // Checked after the params are built; without loaded data it returns before anything
            // is opened.
            val vacancy = vacancyData.value?.vacancy ?: return
            e4_2.c(
                disposable,
                responseScenario.open(vacancy)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { it.printStackTrace() },
                        onSuccess = { canRespond ->
                            if (canRespond) {
                                // When the scenario reports that the user can respond, the
                                // response screen opens; otherwise the resume wizard starts with
                                // no profession.
                                vacancyEventRouter.openResponse(vacancy, fullParams, params)
                            } else {
                                openWizardResume(null, fullParams)
                            }
                        }
                    )
            )
            // Skips the auth fallback below once the response path has been taken.
            return
        }
        pendingAuthAction = AuthAction.RESPONSE
        val title = resourceProvider.getString(R.string.login_with_question_title)
        // The question title is shown on the auth screen only when the response came with a
        // question.
        authNavigator.openAuth(if (question != null) title else null, AuthAction.RESPONSE)
    }

    override fun onVacancyShown() {
        // Sends the page view with every known search, recommendation and extra param, plus a
        // Firebase event and a typed view event.
        analytics.logEvent(
            "VACANCY",
            "VACANCY_SHOW_PAGE",
            mapOf("vacancy_id" to vacancyId) + searchIdParams + recommendationIdParams + additionalAnalyticsParams
        )
        analytics.logFirebaseEvent("viewVacancy")
        analytics.sendEvent(VacancyViewEvent(vacancyId))
    }

    override fun onLocationsClick() {
        // Logs the locations click with the vacancy and search ids only.
        analytics.logEvent("VACANCY", "VACANCY_CLICK_LOCATIONS", mapOf("vacancy_id" to vacancyId) + searchIdParams)
    }

    override fun onContactsClick(hasResponse: Boolean) {
        // Adds each optional key only when its value exists, then goes on to the same call flow as
        // an auth resume; phones without a number are dropped from the list.
        val params = mutableMapOf<String, Any>("vacancy_id" to vacancyId)
        val phones = vacancyData.value?.vacancy?.phones
        if (phones != null) {
            params["phones"] = phones.mapNotNull { it.number }
        }
        if (searchId != null) {
            params["search_id"] = searchId
        }
        if (recommendationId != null) {
            params["recommendation_id"] = recommendationId
        }
        if (additionalParams != null) {
            params["additionally"] = additionalParams.params
        }
        if (fromVelveRex) {
            params["source"] = "similar_company_vacancies"
        }
        analytics.logEvent("VACANCY", "VACANCY_CLICK_CONTACTS", params)
        tryCall(hasResponse)
    }

    override fun onCompanyClick() {
        // The click is logged even when the company or vacancy is missing; navigation happens only
        // with a company id.
        analytics.logEvent(
            "VACANCY",
            "VACANCY_CLICK_COMPANY",
            mapOf("vacancy_id" to vacancyId) + searchIdParams + recommendationIdParams + additionalAnalyticsParams
        )
        val company = vacancyData.value?.vacancy?.company
        if (company != null) {
            showCompany.value = company.id
        }
    }

    override fun onResponseClick(fromCall: Boolean, question: VacancyQuestion?) {
        // Replaces any earlier answer, including with null, before branching.
        pendingQuestion = question?.answer
        // A question click logs only the question text; a plain click logs the full params, and a
        // click that came from a call logs nothing here.
        if (question != null) {
            analytics.logEvent("VACANCY", "VACANCY_CLICK_RESPONSE-WITH-QUESTION", mapOf("question" to question.question))
        } else if (!fromCall) {
            val params = mutableMapOf<String, Any>("vacancy_id" to vacancyId)
            params.putAll(searchIdParams)
            params.putAll(recommendationIdParams)
            params.putAll(additionalAnalyticsParams)
            if (fromVelveRex) {
                params.putAll(mapOf("source" to "similar_company_vacancies"))
            }
            analytics.logEvent("VACANCY", "VACANCY_CLICK_RESPONSE", params)
        }
        // Passes the question's answer, not its text, so tryResponse chooses the question source
        // whenever an answer exists.
        tryResponse(question?.answer, fromCall)
    }

    override fun onMapClick() {
        // Logs the click even before data loads; the map opens only with loaded data.
        analytics.logEvent("VACANCY", "VACANCY_CLICK_MAP", mapOf("vacancy_id" to vacancyId) + searchIdParams)
        val data = vacancyData.value
        if (data != null) {
            showMap.value = data
        }
    }

    // A network error clears the full-screen error and reloads; a not-found error navigates back;
    // any other type is ignored.
    override fun onErrorAction(errorType: l_2) {
        if (errorType is NetworkErrorType) {
            fullScreenError.value = ErrorState.None
            loadData()
        } else if (errorType is NotFoundErrorType) {
            navigateBack.value = Unit
        }
    }

    override fun onProfessionBannerClick(profession: Profession) {
        analytics.logEvent(
            "VACANCY",
            "VACANCY_CLICK_BANNER-PROFESSION",
            mapOf("name" to profession.name, "profession_id" to profession.id)
        )
        // Builds base URL + "career/catalogue/" + catalog slug + "/" + profession slug +
        // "?webview=true", so catalog "it" and profession "dev" give base +
        // "career/catalogue/it/dev?webview=true".
        val url = webUrlProvider.getBaseUrl() + "career/catalogue/" + profession.catalog.slug + "/" +
            profession.slug + "?webview=true"
        // Opens the URL in the in-app web view with the head_primary color.
        webViewNavigator.open(R.color.head_primary, url)
    }

    override fun onSimilarVacancyClick(vacancy: DataVacancy) {
        val similarVacancyId = vacancy.id
        analytics.logEvent(
            "VACANCY",
            "SIMILAR-VACANCIES_CLICK_SIMILAR-VACANCY",
            mapOf("vacancy_id" to similarVacancyId, "page_number" to similarVacancyId) + searchIdParams
        )
        // Emits the id paired with this screen's similarSearchId, the same id that the
        // similar-vacancy items carry.
        showSimilarVacancy.value = SearchItem(similarVacancyId, similarSearchId)
    }

    override fun onCleared() {
        // observeForever observers are not removed automatically, so the same instance registered
        // in init is removed here.
        vacancyResponse.removeObserver(vacancyResponseObserver)
        if (!scope.closed) {
            scope.close()
        }
        // Calls the base class last, after the response observer and the scope are released.
        super.onCleared()
    }

    override fun onShareClick() {
        analytics.logEvent("VACANCY", "VACANCY_CLICK_SHARE", mapOf("vacancy_id" to vacancyId) + searchIdParams)
        // Shares nothing until data is loaded; the text is the title and a fixed vacancy address
        // ending in the id, separated by a blank line, or just the address when the title is null.
        val vacancy = vacancyData.value?.vacancy ?: return
        val url = "https://www.jobsite.example/vacancy/" + vacancy.id
        share.value = listOfNotNull(vacancy.title, url).joinToString("\n\n")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Runs when a lifecycle this view model observes is destroyed, separately from onCleared.
        sessionCleaner.clear()
        super.onDestroy(owner)
    }

    override fun onChatClick() {
        // Prefers the response inside the loaded vacancy and falls back to the stored one; with
        // neither, no event is logged or posted.
        val response = vacancyData.value?.vacancy?.response ?: responseData.value ?: return
        val responseId = response.id
        analytics.logEvent(
            "VACANCY",
            "VACANCY_CLICK_CHAT",
            mapOf("vacancy_id" to vacancyId, "response_id" to responseId) + searchIdParams + recommendationIdParams +
                additionalAnalyticsParams
        )
        showChat.postValue(responseId)
    }

    // VACANCY_FIELDS limits the vacancy request in loadData to these fields.
    companion object {
        // Vacancy fields requested from the API
        val VACANCY_FIELDS = listOf(
            "id", "title", "salary", "description", "short_description", "is_promoted", "places", "education",
            "experience", "operating_schedule", "work_schedule_id", "publish_start_at", "company", "contact_person",
            "response", "responded_recently", "is_favourite", "status", "tags", "branding", "skills"
        )
    }
}
