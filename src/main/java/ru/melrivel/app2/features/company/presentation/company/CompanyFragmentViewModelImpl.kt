/*
 * Loads one company's page data when the view model is created and turns user actions on that page
 * into navigation, analytics and subscription calls. The loaded blocks go into vacanciesData, and
 * later handlers read the company name, contacts and coordinates from it, so actions taken before
 * the load succeeds either pass a null name or do nothing. Most handlers log a COMPANY analytics
 * event tagged with companyId through trackEvent and then ask the CompanyCoordinator to open a
 * screen. Feedback creation and vacancy subscription first wait for an authorization result
 * through AuthResultListener, which gets its checker and caches from the injected constructor
 * parameters. Rx subscriptions for the page load and the subscription request are added to
 * disposables.
 */
package ru.melrivel.app2.features.company.presentation.company

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.FragmentNavigator
import apierror.ApiErrorCodes
import authcheck.AuthChecker
import app.branding.BrandingPageView
import ru.melrivel.app2.shared.usecase.browser.LaunchCustomTabsUseCase
import app.company2.CompanyBlocksData
import app.company2.ContactsBlock
import schedulers.AppSchedulers as WorkerSchedulers
import app.holders2.PrimaryCache
import app.holders2.SecondaryCache
import ru.melrivel.app2.features.company.presentation.model.AlarmIndicatorsGroup
import ru.melrivel.app2.features.company.presentation.model.CompanyAnalyticBlock
import ru.melrivel.app2.features.company.presentation.model.GoodIndicatorsGroup
import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup
import ru.melrivel.app2.features.company.presentation.model.WarningIndicatorsGroup
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMedia
import app.network3.ApiErrorParser
import performance.PerformanceTracer
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.company.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock
import ru.melrivel.app2.shared.authresult.AuthResultListener
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import schedulers.AppSchedulers
import app.di.holders.EnumSetFactory
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository
import ru.melrivel.app2.features.company.navigation.CompanyCoordinator

class CompanyFragmentViewModelImpl(
    private val companyId: Int,
    private val router: CompanyCoordinator,
    getCompanyUseCase: GetCompanyUseCase,
    private val messageDisplay: LaunchCustomTabsUseCase,
    private val contentSource: AuthChecker,
    private val blockStorage: SecondaryCache,
    private val blockPreferences: PrimaryCache,
    private val subscriptionApi: SubscriptionRepository,
    private val performanceTracer: PerformanceTracer,
) : BaseViewModelImpl(), BrandingPageView, AuthResultListener {

    /**
     * Receives the phone number passed to showMessage.
     */
    private val navigationEvent = SingleLiveEvent<String>()
    /**
     * Holds the loaded company blocks. It is null until the load in init succeeds and stays null
     * if the load fails, which is why the name-dependent handlers below skip their work or pass
     * null.
     */
    private val vacanciesData = MutableLiveData<CompanyBlocksData>()
    /**
     * Gets the company name once a subscription request reports success.
     */
    private val shareEvent = SingleLiveEvent<String>()
    /**
     * True while a subscription request runs; doFinally sets it back to false on both success and
     * error.
     */
    private val reviewsData = MutableLiveData<Boolean>()
    override fun getNavigationEvent() = navigationEvent
    override fun getVacanciesData() = vacanciesData
    override fun getShareEvent() = shareEvent
    override fun getReviewsData() = reviewsData

    /**
     * These three properties hand the injected checker and caches to AuthResultListener, and the
     * two auth-gated flows below rely on them.
     */
    override val authResultState: SecondaryCache
        get() = blockStorage

    override val authStatus: AuthChecker
        get() = contentSource

    override val pendingCallback = EnumSetFactory(0)

    /**
     * Remembers which blocks have already had their show event logged, so showCompanyInfo reports
     * each block at most once for this view model.
     */
    private val alreadyViewedCompanyBlocks by lazy { mutableSetOf<CompanyAnalyticBlock>() }

    override val authResultCleaner: PrimaryCache
        get() = blockPreferences

    init {
        // The trace started here is stopped in doFinally of the load, so it covers the whole
        // request whether it ends in success or in error.
        performanceTracer.trace().start()
        isLoading.value = true

        // Work runs on the background scheduler and results come back on main, so LiveData is set
        // with value. On error, loading ends, and an API error is shown only if the parser returns
        // one; otherwise nothing else is reported. On success, each tab flag in the analytics map
        // is true only when its block is present and, for lists, not empty.
        val disposable = getCompanyUseCase.getCompany(companyId)
            .subscribeOn(WorkerSchedulers.background)
            .observeOn(AppSchedulers.main())
            .doFinally { performanceTracer.trace().stop() }
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    ApiErrorParser.parse(it)?.let { error ->
                        apiV4Error.value = error
                    }
                },
                onSuccess = {
                    isLoading.value = false
                    vacanciesData.value = it
                    analyticsTracker.logEvent(
                        "COMPANY",
                        "COMPANY_SHOW_PAGE",
                        mapOf(
                            "more-tab" to (it.aboutBlock != null),
                            "salaries-tab" to (it.salaryBlock?.list?.isNotEmpty() == true),
                            "verification" to (it.verificationMarker?.markers?.isNotEmpty() == true),
                            "feedback-tab" to (it.ratingBlock != null),
                            "bonus-tab" to (it.benefits?.isNotEmpty() == true),
                            "photo-tab" to (it.medias?.isNotEmpty() == true),
                            "contacts-tab" to (it.contactsBlock != null),
                            "custom-tab" to (it.brandingBlocks?.isNotEmpty() == true),
                            "company_id" to companyId,
                        ),
                    )
                    // Galvenor operation CompanyShowPage(it.generalBlock.name ?: "") (app.analytics.events):
                    // no Galvenor sender is built
                },
            )
        disposables.add(disposable)
    }

    /**
     * Logs the salaries-tab click and opens the salary screen for companyId.
     */
    override fun retry() {
        trackClick("COMPANY_CLICK_SALARIES-TAB")
        router.showCompanySalary(companyId)
    }

    override fun close() {
        // Only logs the click; no navigation happens here.
        trackClick("COMPANY_CLICK_MORE")
    }

    override fun openUrl(url: String?) {
        trackClick("COMPANY_CLICK_SITE")
        // A null url is still tracked but opens nothing. messageDisplay is invoked with the url
        // and the same constant that showTitle uses.
        url?.let { messageDisplay(it, 2131099926) }
    }

    override fun showMessage(phone: String) {
        navigationEvent.value = phone
    }

    /**
     * Opens the url the same way as openUrl but logs no click.
     */
    override fun showTitle(url: String) {
        messageDisplay(url, 2131099926)
    }

    override fun showEmptyState() {
        // Logs the vacancies-tab click and opens the vacancy list for companyId.
        trackClick("COMPANY_CLICK_VACANCIES-TAB")
        router.showVacancyCompany(companyId)
    }

    override fun showVacancies() {
        // Nothing happens until the company has loaded with a contacts block.
        val mapData: ContactsBlock? = vacanciesData.value
            ?.contactsBlock

        mapData?.let { mapBlock ->
            val coordinates = arrayListOf<MelrivelLatLng>()

            mapBlock.coordinates?.let { coordinates.addAll(it) }
            // The main coordinate is inserted after the others so it ends up first. For example,
            // coordinates [A, B] with main M give [M, A, B]; with no list the map gets [M], and
            // with neither it gets an empty list.
            mapBlock.mainCoordinate?.let { coordinates.add(0, it) }

            router.showMap(
                vacanciesData.value?.generalBlock?.name,
                mapBlock.mapZoom,
                coordinates,
            )
        }
    }

    override fun showReviews() {
        trackClick("COMPANY_CLICK_FEEDBACK-TAB")
        // companyIdName is null while the company name is not loaded, and the router is then
        // called with null.
        val companyIdName = vacanciesData.value?.generalBlock?.name?.let { name ->
            CompanyIdName(
                id = companyId,
                name = name,
            )
        }
        router.showZalneVia(companyIdName)
    }

    fun onCreateFeedbackClick() {
        analyticsTracker.logEvent(
            "COMPANY",
            "COMPANY_CLICK_FEEDBACK-ADD",
            mapOf("company_id" to companyId),
        )
        // Galvenor operation ZalneViaAdd(vacanciesData.value?.generalBlock?.name ?: "")
        // (app.analytics.events): no Galvenor sender is built
        // The flow waits for a login result without cancelling, so a user who must sign in first
        // still reaches the feedback screen once login succeeds. A failed login shows the empty
        // state instead.
        observeAuthResultWithoutCancel(
            doOnAuthorized = {
                val companyIdName = vacanciesData.value?.generalBlock?.name?.let { name ->
                    CompanyIdName(
                        id = companyId,
                        name = name,
                    )
                }
                router.createFeedback(
                    companyIdName,
                    "company_id",
                )
            },
            startAuthorize = { router.authorize() },
        )
    }

    override fun showBrandingBlock(item: BrandingPageCompanyBlock) {
        // item.eventParams are merged after company_id, so a company_id key in them would win; see
        // trackEvent.
        trackEvent(
            eventName = "COMPANY_CLICK_CUSTOM-TAB",
            analyticsMap = item.eventParams,
        )
        router.showBrandingBlock(
            companyId,
            item,
        )
    }

    override fun setLoading(loading: Boolean) {
        // The loading flag is forwarded to the coordinator rather than stored here.
        router.setRefreshing(loading)
    }

    override fun showCompanyInfo(companyBlock: CompanyAnalyticBlock) {
        // add returns false for a block already in the set, so repeated calls for the same block
        // log nothing.
        if (alreadyViewedCompanyBlocks.add(companyBlock)) {
            val analyticsParams = companyBlock.eventParams
            val eventName = companyBlock.showEventName

            trackEvent(eventName = eventName, analyticsMap = analyticsParams)

            vacanciesData.value
                ?.generalBlock
                ?.name
                ?.let { blockName ->
                    if (eventName == "COMPANY_SHOW_FEEDBACK-TAB") {
                        // This event is sent only when the company name is loaded and the block is
                        // the feedback tab. Other blocks are logged through trackEvent above and
                        // nothing more.
                        // Galvenor operation CompanyShowFeedbackTab(blockName) (app.analytics.events):
                        // no Galvenor sender is built
                    }
                }
        }
    }

    override fun showVacancyDetails(companyHealthIndicatorsGroup: CompanyHealthIndicatorsGroup) {
        // The group subtype only picks which colour of click is logged; the verification screen
        // opens in the same way for every group.
        when (companyHealthIndicatorsGroup) {
            is GoodIndicatorsGroup -> trackClick("COMPANY_CLICK_VERIFICATION-GREEN")

            is WarningIndicatorsGroup -> trackClick("COMPANY_CLICK_VERIFICATION-YELLOW")

            is AlarmIndicatorsGroup -> trackClick("COMPANY_CLICK_VERIFICATION-RED")
        }

        // A null indicators list is passed on as an empty one.
        router.showCompanyVerification(
            companyId,
            companyHealthIndicatorsGroup.marker,
            companyHealthIndicatorsGroup.indicators.orEmpty(),
        )
    }

    override fun navigateToFilter(media: CompanyMedia, extras: FragmentNavigator.Extras) {
        // The extras carry the shared-element transition for the photo screen.
        router.showPhoto(media.original, media.preview, extras)
    }

    fun onSubscribeVacanciesClick() {
        // Without a loaded name the click is ignored entirely, including its analytics event.
        val companyName = vacanciesData.value?.generalBlock?.name ?: return

        analyticsTracker.logEvent(
            "COMPANY",
            "COMPANY_CLICK_SUBSCRIBE",
        )

        // As with feedback, the subscription is created only once authorization succeeds,
        // including after a login started through router.authorize.
        observeAuthResultWithoutCancel(
            doOnAuthorized = {
                SearchFilter(
                    filters = Filter(
                        companyIds = listOf(companyId),
                    ),
                ).run {
                    // postValue is used for the flag, and doFinally below clears it again after
                    // the request ends.
                    reviewsData.postValue(true)
                    // this is the SearchFilter limited to companyId. Errors split three ways: an
                    // unparseable error goes to errorData as the raw throwable; a parsed error
                    // carrying SUBSCRIPTION_DUPLICATION shows the already-subscribed message; a
                    // parsed error without that code or without an errors list goes to apiV4Error.
                    // A response whose isSuccess is false shows a generic error instead of the
                    // share event.
                    val disposable = subscriptionApi.createSubscription(false, this)
                        .subscribeOn(WorkerSchedulers.background)
                        .observeOn(AppSchedulers.main())
                        .doFinally { reviewsData.postValue(false) }
                        .subscribeBy(
                            onError = {
                                it.printStackTrace()
                                val serverError: ApiV4ErrorResponse? = ApiErrorParser.parse(it)
                                val isErrorParseSuccess = serverError?.errors
                                    ?.let { errorList -> ApiErrorCodes.containsCode("SUBSCRIPTION_DUPLICATION", errorList) }

                                when {
                                    serverError == null -> errorData.postValue(it)
                                    // subscription already exists
                                    isErrorParseSuccess == true -> errorMessage.postValue(2132017194)
                                    else -> apiV4Error.postValue(serverError)
                                }
                            },
                            onSuccess = {
                                // 2132017653: generic subscription error message
                                if (it.isSuccess) shareEvent.postValue(companyName) else errorMessage.postValue(2132017653)
                            },
                        )
                    disposables.add(disposable)
                }
            },
            startAuthorize = { router.authorize() },
        )
    }

    /**
     * Logs eventName with company_id as its only parameter.
     */
    fun trackClick(eventName: String) {
        trackEvent(eventName, analyticsMap = mapOf())
    }

    @JvmName("trackCompanyEvent")
    fun trackEvent(eventName: String, analyticsMap: Map<String, Any>) {
        // Map plus lets analyticsMap override earlier keys. For example, mapOf("company_id" to 5)
        // + mapOf("company_id" to 7, "a" to 1) gives company_id 7 and a 1.
        analyticsTracker.logEvent(
            "COMPANY",
            eventName,
            mapOf("company_id" to companyId) + analyticsMap,
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // Start is handled by running the same code as onResume.
        onResume(owner)
    }
}
