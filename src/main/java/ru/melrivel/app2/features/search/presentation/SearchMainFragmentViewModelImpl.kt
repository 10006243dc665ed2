/*
 * Drives the main search screen: onStart() loads the main blocks collection, picks a
 * recommendation, and the chosen recommendation decides which vacancy pager feeds content.
 * selectedRecommendation is the hub: onStart() and the recommendationPosition observer write it,
 * and content rebuilds its paging stream through switchMap each time it is set. Each page of
 * vacancies is mapped to SearchMainItem rows, with interlaced blocks and a header inserted between
 * them, and then filtered against the block types reported as closed. The saved state key
 * "main_blocks_collection" is written in onStart() and read in transformResult(), so blocks are
 * only interlaced after a collection has been stored. The other handlers log analytics events and
 * route to auth, resume or user status screens.
 */
package ru.melrivel.app2.features.search.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import appupdate.SaveAppUpdateBannerCloseTimeUseCase
import auth.AuthStatusHolder
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import authresult.AuthResultCleaner
import authresult.AuthResultState
import banners.BannerState
import careerbanner.CareerPotentialBannerLoader
import careerstate.CareerPotentialState
import config.AppConfig
import io.reactivex.rxkotlin.combineLatest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import galdazo.CloseMainBlockUseCase
import galdazo.GetCareerPotentialUseCase
import galdazo.ObserveClosedGaldaZoUseCase
import galdazo.RecommendationSelectionHolder
import navigation.SearchMainRouter
import resumelist.GetResumesUseCase
import app.ui.blocking.ResumeRouter
import ru.melrivel.app2.components.models.galdazo.MainBlockData
import ru.melrivel.app2.components.models.galdazo.MainBlockPayload
import ru.melrivel.app2.components.models.galdazo.MainBlockType
import ru.melrivel.app2.components.models.galdazo.GaldaZoCollection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData
import ru.melrivel.app2.features.search.domain.scenario.GetGaldaZoScenario
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.authresult.AuthResultListener
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.plugin.abtest.AndroidCareerPotentialBanner
import searchfilter.GetSearchFilterUseCase
import searchmain.Recommendation
import searchmain.SearchMainItem
import tracing.SearchMainTraces
import userinfo.GetUserInfoUseCase
import vacancyitems.RecommendedVacancyItem
import vacancyitems.VacancyItem
import vacancypaging.RecommendationPagingUseCase
import vacancypaging.SearchVacanciesPagingUseCase

internal class SearchMainFragmentViewModelImpl(
    private val stateHandle: SavedStateHandle,
    private val galdaZoScenario: GetGaldaZoScenario,
    private val vacancySearchRepository: SearchVacanciesPagingUseCase,
    private val searchFilterProvider: GetSearchFilterUseCase,
    private val userStatusRouter: SearchMainRouter,
    recommendationHolder: RecommendationSelectionHolder,
    private val recommendationDataSource: RecommendationPagingUseCase,
    private val appConfig: AppConfig,
    private val userStatusRepository: GetAuthDataUseCase,
    private val userSessionHolder: SearchMainTraces,
    private val loadingTracer: ObserveClosedGaldaZoUseCase,
    private val careerPotentialSource: CloseMainBlockUseCase,
    private val userInfoProvider: GetUserInfoUseCase,
    private val notificationsRouter: ResumeRouter,
    private val loginDialogController: AuthStatusHolder,
    private val resumeRepository: AuthResultState,
    private val appUpdateBannerStore: AuthResultCleaner,
    private val appUpdateTimer: SaveAppUpdateBannerCloseTimeUseCase,
    private val lastSearchStorage: GetResumesUseCase,
    private val careerPotentialBannerLoader: CareerPotentialBannerLoader,
    private val careerPotentialState: CareerPotentialState,
    private val searchHolder: GetCareerPotentialUseCase,
) : BaseViewModelImpl(),
    DefaultLifecycleObserver,
    AuthResultListener {

    /**
     * Forwards only the recommendation half of the pair and ignores the Int. onStart() registers
     * it with observeForever, which has no lifecycle, so onCleared() must remove it or the
     * holder's LiveData keeps this view model reachable.
     */
    private val lifecycleObserver = Observer<Pair<Int, Recommendation?>> { (_, recommendation) ->
        selectedRecommendation.value = recommendation
    }

    /**
     * The same LiveData instance held by recommendationHolder.state, so selections made elsewhere
     * through the holder reach selectedRecommendation via lifecycleObserver.
     */
    val recommendationPosition: MutableLiveData<Pair<Int, Recommendation?>> =
        recommendationHolder.state.recommendationPosition
    /**
     * Null means no recommendation, and the pager then falls back to a plain search with no query.
     * Every set or post, even of an equal value, makes content build a new pager.
     */
    val selectedRecommendation: MutableLiveData<Recommendation?> = MutableLiveData()
    val recommendations = MutableLiveData<List<Recommendation>>()
    /**
     * Starts as an empty SEARCH block and is replaced by the SEARCH block from the loaded
     * collection.
     */
    val searchBlockData =
        MutableLiveData<MainBlockData>(MainBlockData(type = MainBlockType.SEARCH))
    /**
     * Returned to the auth result handling through getPendingCallback().
     */
    val bannerState = BannerState(0)
    val careerPotentialStateLiveData = MutableLiveData<CareerPotentialData?>(null)
    val reloadEvent = SingleLiveEvent<Unit>()

    /**
     * Each new selectedRecommendation value fires reloadEvent and replaces the previous paging
     * stream with one for that recommendation.
     */
    val content: LiveData<PagingData<SearchMainItem>> =
        selectedRecommendation.switchMap { recommendation ->
            reloadEvent.value = Unit

            // The click event is logged for every non-null value, including the one onStart()
            // posts automatically and the repost after a reload.
            if (recommendation != null) {
                val additionally = mutableMapOf<String, Any>(
                    "additionally" to buildAnalyticsParams(
                        recommendation,
                        null
                    )
                )
                val recommendationId = recommendation.recommendationId
                if (recommendationId != null) {
                    additionally["recommendation_id"] = recommendationId
                }
                analyticsTracker.logEvent(
                    "index",
                    "VACANCY-SEARCH-RESULTS_CLICK_RECOMM-BADGE",
                    additionally
                )
            }

            // cachedIn comes before combineLatest, so a change in closed block types re-runs only
            // the filtering on the cached paging data and does not reload pages. A stream error
            // becomes empty paging data.
            getVacancyPagerForRecommendation(recommendation).flowable
                .map { pagingData -> transformResult(pagingData) }
                .onErrorReturn { PagingData.empty<SearchMainItem>() }
                .cachedIn(viewModelScope)
                .combineLatest(loadingTracer.repository.observeClosedBlockTypes().asFlowable())
                .map { (pagingData, closedBlockTypes) ->
                    var result = pagingData
                    // Each closed type removes its blocks in turn, and an empty set leaves the
                    // data as it is.
                    for (type in closedBlockTypes) {
                        result = applyModify(result, type)
                    }
                    result
                }
                .toLiveData()
        }

    /**
     * These four overrides hand the AuthResultListener machinery the constructor dependencies and
     * bannerState it works on.
     */
    override fun getAuthResultState(): AuthResultState = resumeRepository

    override fun getAuthStatus(): AuthStatusHolder = loginDialogController

    override fun getPendingCallback(): BannerState = bannerState

    override fun getAuthResultCleaner(): AuthResultCleaner = appUpdateBannerStore

    private val analyticsTracker
        get() = getAnalyticsTracker()

    /**
     * The lifecycle callback only subscribes to auth results. Data loading is in the no-argument
     * onStart().
     */
    override fun onStart(owner: LifecycleOwner) {
        observeAuthResult()
    }

    /**
     * Ends shortFormTrace before logging, so the trace covers only the time until the short form
     * is shown.
     */
    override fun trackShortFormShown() {
        userSessionHolder.shortFormTrace.stop()
        analyticsTracker.logEvent(
            "index",
            "VACANCY-SEARCH-FORM-SHORT_SHOW_PAGE"
        )
    }

    override fun onCleared() {
        recommendationPosition.removeObserver(lifecycleObserver)
        super.onCleared()
    }

    /**
     * Keeps the location of the stored filter but clears subway and sets radius to 0, so a
     * recommendation search is never narrowed by a previous subway or radius choice.
     */
    private fun createSearchFilter(query: String?): SearchFilter {
        val prevLocation = searchFilterProvider.repository.getFilter().location
        return SearchFilter(
            query = query,
            location = prevLocation.copy(subway = null, radius = 0)
        )
    }

    /**
     * Closes the UPDATE_APP_MOTIVATOR block, logs the close and stores the current time from
     * appUpdateTimer's timeProvider as the banner close time.
     */
    fun onAppUpdateBannerClose() {
        uiJob {
            closeBanner(MainBlockType.UPDATE_APP_MOTIVATOR)
            analyticsTracker.logEvent(
                "index",
                "UPDATE-POPUP_CLICK_CLOSE",
                mapOf("update_popup_reason" to "banner")
            )
            appUpdateTimer.repository.setBannerClosedTime(appUpdateTimer.timeProvider.currentTimeMillis())
        }
    }

    /**
     * Only LOGIN logs an extra event. Every type is passed to closeBlock, and content then drops
     * that type's blocks through the closed types stream.
     */
    fun closeBanner(type: MainBlockType) {
        if (type == MainBlockType.LOGIN) {
            analyticsTracker.logEvent(
                "index",
                "INTERLACED-REG-BANNER_CLICK_CLOSE"
            )
        }
        careerPotentialSource.repository.closeBlock(type)
    }

    /**
     * Starts galdaZoTrace, attaches the recommendation observer, then loads the collection off the
     * main thread. galdaZoTrace is stopped only in the final uiJob, so a failed load leaves it
     * running and only reaches the error handler, which prints the stack trace.
     */
    fun onStart() {
        userSessionHolder.galdaZoTrace.start()
        recommendationPosition.observeForever(lifecycleObserver)
        ioJobWithErrorHandler({ it.printStackTrace() }) {
            val galdaZoCollection = galdaZoScenario.getGaldaZo()
            // first throws NoSuchElementException if the collection has no SEARCH or no
            // VACANCY_RECOMMENDATIONS block, which ends the job before any LiveData is updated.
            val searchBlockData =
                galdaZoCollection.blocks.first { it.type == MainBlockType.SEARCH }
            val recommendationBlockData =
                galdaZoCollection.blocks.first { it.type == MainBlockType.VACANCY_RECOMMENDATIONS }
            // Payloads that cannot be turned into a Recommendation are dropped, and a null payload
            // list gives an empty list.
            val recommendations =
                recommendationBlockData.payloads?.mapNotNull { payload ->
                    payload.toRecommendation(recommendationBlockData.code)
                } ?: emptyList()
            // True only when something is already selected and the fetched collection differs from
            // the saved one. Example: the saved collection equals the new one, so the value is
            // false and the current pager is kept.
            val isVacancyRecommendationsReloaded =
                selectedRecommendation.value != null &&
                    galdaZoCollection != stateHandle.get<GaldaZoCollection>("main_blocks_collection")

            // The career potential data is fetched only when the A/B config equals the TARGET
            // value. Any failure other than cancellation turns into null, and
            // CancellationException is rethrown so cancelling the job still stops it.
            val careerPotentialData = try {
                if (searchHolder.abTestProvider.config.androidCareerPotentialBanner == AndroidCareerPotentialBanner.ANDROID_CAREER_POTENTIAL_BANNER_TARGET) {
                    searchHolder.repository.getCareerPotential()
                } else null
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                null
            }

            // LiveData values are set on the main thread once the off-thread work has finished.
            uiJob {
                careerPotentialStateLiveData.value = careerPotentialData
                when (selectedRecommendation.value) {
                    // With nothing selected, the first recommendation is chosen, or null when the
                    // list is empty.
                    null -> selectedRecommendation.postValue(recommendations.firstOrNull())
                    else -> if (isVacancyRecommendationsReloaded) {
                        // Posting the current value again makes switchMap build a new pager for
                        // the changed collection.
                        selectedRecommendation.postValue(selectedRecommendation.value)
                    }
                }
                this@SearchMainFragmentViewModelImpl.searchBlockData.value = searchBlockData
                this@SearchMainFragmentViewModelImpl.recommendations.value = recommendations
                // Stored after the selection is posted. The posted value is delivered later on the
                // main thread, so transformResult already sees this collection when the new pager
                // maps its first page.
                stateHandle["main_blocks_collection"] = galdaZoCollection
                userSessionHolder.galdaZoTrace.stop()
            }
        }
    }

    // Branches follow the ordinals of MainBlockActionType
    private fun MainBlockPayload.toRecommendation(page: String?): Recommendation? {
        // A payload without an id never becomes a recommendation.
        val payloadId = id ?: return null
        return when (action?.type?.ordinal) {
            // The branches that need a query, entity id or category id return null when the action
            // lacks it, so such payloads are dropped.
            6 -> action?.query?.let { Recommendation.ByQuery(payloadId, title, it, page) }
            0 -> Recommendation.ByType(payloadId, title, page)
            1 -> action?.entityId?.let { Recommendation.ByEntity(it, payloadId, title, page) }
            2 -> action?.categoryId?.let { Recommendation.ByCategory(it, payloadId, title, page) }
            7 -> Recommendation.Selection(payloadId, title, page)
            8 -> action?.entityId?.let { Recommendation.ByRelatedEntity(it, payloadId, title, page) }
            5 -> Recommendation.AllVacancies(payloadId, title, page)
            9 -> Recommendation.Feed(payloadId, title, page)
            else -> null
        }
    }

    /**
     * Passes doAfterAuth the post-auth action and a fallback that opens auth with no argument.
     */
    fun onUserStatusBannerNoResumeClick() {
        doAfterAuth(
            { openChangeUserStatusAfterAuth() },
            { userStatusRouter.openAuth(null) }
        )
    }

    /**
     * Routes by the resume list: an empty list opens resume creation, otherwise user status change
     * with the CA_BANNER_NO_RESUME source.
     */
    private fun openChangeUserStatusAfterAuth() {
        ioJobWithErrorHandler({ }) {
            val resumes = lastSearchStorage.repository.getResumes()
            uiJob {
                if (resumes.isEmpty()) {
                    userStatusRouter.openCreateResume()
                } else {
                    userStatusRouter.openChangeUserStatus(UserStatusSource.CA_BANNER_NO_RESUME)
                }
            }
        }
    }

    /**
     * Both events are logged before the auth check, so they are sent even when the user is sent to
     * auth.
     */
    fun onCreateResumeClick() {
        analyticsTracker.logEvent(
            "index",
            "click_mainScreen_addResume"
        )
        analyticsTracker.logEvent(
            "index",
            "VACANCY-SEARCH-RESULTS_CLICK_BANNER-CREATE-RESUME"
        )
        // With no user in the auth data, only auth is opened and user info is not requested.
        if (userStatusRepository.repository.getAuthData().user == null) {
            userStatusRouter.openAuth(null)
        } else {
            ioJob {
                val userInfo = userInfoProvider.repository.getUserInfo().await()
                val hasResumes = userInfo.hasResumes
                uiJob {
                    // Only an explicit true opens the resume list. False or null opens resume
                    // creation.
                    if (hasResumes == true) {
                        notificationsRouter.openResumeList()
                    } else {
                        userStatusRouter.openCreateResume()
                    }
                }
            }
        }
    }

    /**
     * Ten items per page and no placeholders. The factory lambda runs again on each refresh and
     * reads the stored filter again through createSearchFilter.
     */
    private fun getVacancyPagerForRecommendation(recommendation: Recommendation?) =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            when (recommendation) {
                is Recommendation.AllVacancies -> {
                    val searchFilter = createSearchFilter(null)
                    vacancySearchRepository.repository.createSearchPagingSource(searchFilter)
                }

                is Recommendation.ByType -> recommendationDataSource.createPagingSource(recommendation.type!!)
                is Recommendation.Feed -> recommendationDataSource.createPagingSource(recommendation.type!!)
                is Recommendation.ByCategory -> recommendationDataSource.createPagingSource(
                    recommendation.type!!,
                    categoryId = recommendation.categoryId
                )
                is Recommendation.ByRelatedEntity -> recommendationDataSource.createPagingSource(
                    recommendation.type!!,
                    entityId = recommendation.entityId
                )
                is Recommendation.Selection -> recommendationDataSource.createPagingSource(recommendation.type!!)
                is Recommendation.ByEntity -> recommendationDataSource.createPagingSource(
                    recommendation.type!!,
                    entityId = recommendation.entityId
                )

                is Recommendation.ByQuery -> {
                    val searchFilter = createSearchFilter(recommendation.query)
                    vacancySearchRepository.repository.createSearchPagingSource(searchFilter)
                }

                // No recommendation falls back to the same unfiltered search as AllVacancies.
                null -> {
                    val searchFilter = createSearchFilter(null)
                    vacancySearchRepository.repository.createSearchPagingSource(searchFilter)
                }
            }
        }

    /**
     * Reads the user and the saved collection once per emitted PagingData.
     * selectedRecommendation.value is read while each item is mapped, so it reflects the value at
     * mapping time.
     */
    private fun transformResult(pagingData: PagingData<VacancyItem>): PagingData<SearchMainItem> {
        val user = userStatusRepository.repository.getAuthData().user
        // The login banner is not interlaced for an authorized user
        val interlacedBlocks = stateHandle.get<GaldaZoCollection>("main_blocks_collection")
            ?.interlacedBlocks
            ?.filterNot { it.type == MainBlockType.LOGIN && user != null }

        // Three steps: vacancies to rows, blocks inserted before matching vacancy positions, and a
        // header at the top.
        return pagingData
            .map { item ->
                if (item.position == 0) {
                    val recommendation = selectedRecommendation.value
                    if (recommendation != null) {
                        val methodRecommendationId = (item as? RecommendedVacancyItem)?.methodRecommendationId
                        val additionally = mutableMapOf<String, Any>(
                            "additionally" to buildAnalyticsParams(recommendation, methodRecommendationId)
                        )
                        val recommendationId = recommendation.recommendationId
                        if (recommendationId != null) {
                            additionally["recommendation_id"] = recommendationId
                        }
                        analyticsTracker.logEvent(
                            "index",
                            "VACANCY-SEARCH-RESULTS_SHOW_RECOMM-LIST",
                            additionally
                        )
                    }
                }
                // Every row carries the current recommendation id and analytics params, both null
                // when nothing is selected.
                val recommendationId = selectedRecommendation.value?.recommendationId
                val params = selectedRecommendation.value?.let { recommendation ->
                    ParamsBundle(
                        buildAnalyticsParams(
                            recommendation,
                            (item as? RecommendedVacancyItem)?.methodRecommendationId
                        )
                    )
                }
                SearchMainItem.Vacancy(item.vacancy, item.position, recommendationId, params)
            }
            .insertSeparators<SearchMainItem.Vacancy, SearchMainItem>(TerminalSeparatorType.FULLY_COMPLETE) { _, after ->
                if (after == null || interlacedBlocks == null) {
                    null
                } else {
                    // A block is placed at its start position and then at every step after it
                    interlacedBlocks.firstOrNull { block ->
                        val position = block.position
                        // A block without a position is never interlaced.
                        if (position == null) {
                            false
                        } else if (position.step > 0) {
                            after.position >= position.start &&
                                (after.position - position.start) % position.step == 0
                        } else {
                            after.position - position.start == 0
                        }
                    }?.let { SearchMainItem.Block(it) }
                }
            }
            .insertSeparators<SearchMainItem, SearchMainItem>(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->
                val recommendation = selectedRecommendation.value
                // The header is inserted only at the very top, before a first row that exists, so
                // an empty list gets none. With FULLY_COMPLETE, this leading separator appears
                // only once paging reports nothing more to prepend.
                val title = recommendation?.headerTitle
                if (recommendation != null && title != null && before == null && after != null) {
                    SearchMainItem.Header(title)
                } else {
                    null
                }
            }
    }

    /**
     * Removes only Block rows of that type, while vacancies, headers and other blocks pass
     * through.
     */
    private fun applyModify(pagingData: PagingData<SearchMainItem>, type: MainBlockType): PagingData<SearchMainItem> =
        pagingData.filter { item -> (item as? SearchMainItem.Block)?.data?.type != type }

    /**
     * Builds the ordered analytics map entity_id, type, method_recommendation_id, recomm_name.
     * Example: a ByCategory recommendation with type null and method "m" gives entity_id set to
     * its categoryId, no type key, method_recommendation_id "m", then recomm_name.
     */
    private fun buildAnalyticsParams(
        recommendation: Recommendation,
        method: String?
    ): LinkedHashMap<String, Any?> {
        var type: String? = null
        val additionally: LinkedHashMap<String, Any?> = linkedMapOf()
        // Only category, entity and related entity recommendations have an id here. Every other
        // kind reports the literal "none".
        val entityId: Any = when (recommendation) {
            is Recommendation.ByCategory -> recommendation.categoryId
            is Recommendation.ByEntity -> recommendation.entityId
            is Recommendation.ByRelatedEntity -> recommendation.entityId
            else -> "none"
        }

        type = recommendation.type

        additionally["entity_id"] = entityId

        // The type and method keys are left out rather than stored as null, but recomm_name is
        // always written, even when it is null.
        if (type != null) {
            additionally["type"] = type
        }

        if (method != null) {
            additionally["method_recommendation_id"] = method
        }
        additionally["recomm_name"] = recommendation.name
        return additionally
    }
}
