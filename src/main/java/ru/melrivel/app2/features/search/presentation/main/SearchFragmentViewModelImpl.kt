/*
 * Drives the main vacancy search screen: it builds one screen model from several reactive streams
 * and turns user clicks into analytics events, filter updates and navigation events. In init,
 * three branches feed a SearchContentCombiner: filter changes from a SearchContentEmitter, city
 * region ids, and a recommendation flag. Each branch is mapped by a SearchContentSingleMapper
 * given a branch index, and all of them share one mutable SearchContent instance. Region picks
 * flow through a PublishSubject whose subscription is cleared on ON_STOP and restored on ON_START.
 * Click handlers read the latest searchContent value and fall back to the applied filter or a
 * newly generated search id when it is empty.
 */
package ru.melrivel.app2.features.search.presentation.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.toLiveData
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.models.popular.DataPopularProfession
import ru.melrivel.app2.components.models.popular.DataPopularWorkAreas
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.stories.DataStory
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.features.search.domain.usecase.filter.query.SubscribeQueryFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.search.SearchVacancyUseCase
import ru.melrivel.app2.features.search.domain.usecase.searchhistory.SubscribeOnNewSearchHistoryUseCase
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.firebase.service.tracemanager.TraceManager
import ru.melrivel.app2.shared.handlers.navigation.NavigationHandler
import ru.melrivel.app2.shared.handlers.search.CurrentItemNavigationHandler
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import ru.melrivel.app2.shared.scenarios.GetUserResponseCountScenario
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.browser.LaunchCustomTabsUseCase
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.GetAppliedFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.GetFilterRegionFromStorageUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.city.SubscribeCityFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.query.UpdateQueryFilterUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.recommendations.GetVacancyRecommendationsCountUseCase
import ru.melrivel.app2.shared.usecase.search.GenerateSearchIdUseCase
import ru.melrivel.app2.shared.usecase.search.ObserveMainSearchScreenUpdatesUseCase
import ru.melrivel.app2.shared.usecase.site.GetSiteUrlUseCase
import ru.melrivel.app2.shared.usecase.stories.GetStoriesUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.RecommendationStoryAndroid
import searchcontent.ChangeFiltersCompleteConsumer
import searchcontent.ChangeFiltersErrorConsumer
import searchcontent.GetOnboardingFilterScenarioFactory
import searchcontent.InitScheduleFilterScenarioFactory
import searchcontent.RegionFilterErrorConsumer
import searchcontent.RegionFilterSuccessConsumer
import searchcontent.SearchContentCombiner
import searchcontent.SearchContentSingleMapper
import emitters.SearchContentEmitter
import mappers.EditRegionIdMapper
import actions.VkAppIdInitAction
import observers.ForeignLanguageObserver

/**
 * Members marked internal are visible within the module; `this` is passed to the emitter, mappers,
 * actions and consumers built in init and in subscribeRegionChanges.
 */
class SearchFragmentViewModelImpl(
    private val authData: GetAuthDataUseCase,
    internal val navHandler: NavigationHandler,
    private val profileUseCase: ProfileUseCase,
    private val currentNavigationHandler: CurrentItemNavigationHandler,
    internal val getLocationScenario: GetLocationScenario,
    internal val subscribeOnNewSearchHistoryUseCase: SubscribeOnNewSearchHistoryUseCase,
    private val setFilterUseCase: SetFilterUseCase,
    private val applyFilterUseCase: ApplyFilterUseCase,
    private val subscribeOnCityFilterUseCase: SubscribeCityFilterUseCase,
    subscribeOnQueryFilterUseCase: SubscribeQueryFilterUseCase,
    internal val searchVacancyUseCase: SearchVacancyUseCase,
    internal val getStoriesUseCase: GetStoriesUseCase,
    private val vacancyUseCase: VacancyUseCase,
    private val updateQueryFilterUseCase: UpdateQueryFilterUseCase,
    private val getFilterRegionFromStorageUseCase: GetFilterRegionFromStorageUseCase,
    private val regionToStorageUseCase: SetFilterRegionToStorageUseCase,
    private val traceManager: TraceManager,
    internal val generateSearchId: GenerateSearchIdUseCase,
    getUserResponseCountScenario: GetUserResponseCountScenario,
    internal val getAppliedFilterUseCase: GetAppliedFilterUseCase,
    observeMainSearchScreenUpdatesUseCase: ObserveMainSearchScreenUpdatesUseCase,
    internal val updateCityFilterUseCase: UpdateCityFilterUseCase,
    private val rootCoordinator: RootCoordinator,
    private val cvCoordinator: CreateResumeCoordinator,
    private val resourcesManager: ResourcesManager,
    private val getSiteUrlUseCase: GetSiteUrlUseCase,
    private val launchCustomTabsUseCase: LaunchCustomTabsUseCase,
    internal val getVacancyRecommendationsCount: GetVacancyRecommendationsCountUseCase,
    abTestSetting: AbTestSetting
) : BaseViewModelImpl(),
    SearchFragmentViewModel,
    KoinScopeComponent {

    // The Koin scope is created only on first access, with this view model as its source.
    override val scope: Scope by lazy {
        this.createScope(this)
    }
    // Click handlers read this value and handle null, so they work before any content has arrived.
    override val searchContent: MutableLiveData<SearchContent<SearchFilter>> by lazy {
        MutableLiveData()
    }
    override val searchContentLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    // Built eagerly during construction: the query stream is subscribed on the io scheduler, and
    // its subscription lives in compositeDisposable until the view model is cleared.
    override val queryLiveData: LiveData<String> = subscribeOnQueryFilterUseCase(true)
        .subscribeOn(Schedulers.io())
        .toLiveData(compositeDisposable)
    // Carries the search id that the opened search should use, or null when a handler opens search
    // without one (find, popular profession or work, story).
    override val showSearch: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }
    // The payload pairs the clicked vacancy id with the ids of all light vacancies, plus the light
    // search id, which may be null.
    override val showVacancy: SingleLiveEvent<DataSearchId<Pair<Int, List<Int>>>> by lazy {
        SingleLiveEvent()
    }
    override val showQuerySuggest: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }

    override val navEventData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }
    // Registered with observeForever in init and removed in onCleared; without that removal,
    // navHandler's LiveData would keep holding this observer and the view model after it is
    // cleared.
    private val navEventObserver: ForeignLanguageObserver by lazy {
        ForeignLanguageObserver(this)
    }
    /**
     * ИЗМЕНЕНИЕ РЕГИОНА
     */
    internal val regionChangeSubject: PublishSubject<FilterCity> = PublishSubject.create()
    // Kept apart from compositeDisposable so onStop can drop the region subscription without
    // cancelling the other streams.
    private val regionDisposables = CompositeDisposable()
    override val showChangeRegion: SingleLiveEvent<FilterCity> = SingleLiveEvent()
    override val showSuggestRegion: SingleLiveEvent<String> by lazy {
        SingleLiveEvent()
    }
    // Generated once per view model and logged in onViewCreated; click handlers use their own
    // local ids, which shadow this property.
    override var searchId: String = generateSearchId()
    // A null response-count result becomes 0, for example null -> 0 and a count of 5 -> 5.
    override val updateResponseCount: LiveData<Int> =
        getUserResponseCountScenario().map { it?.count ?: 0 }
    // Receives true each time observeMainSearchScreenUpdatesUseCase emits.
    internal val applyFiltersSubject = PublishSubject.create<Boolean>()
    // Because it is a BehaviorSubject with default false, the recommendation branch emits as soon
    // as it is subscribed, so its mapper runs once without waiting for an explicit push.
    private val countRecommendationsSubject = BehaviorSubject.createDefault(false)
    // Read once at construction; it decides whether the combiner's Single fetches the
    // recommendations count or completes at once.
    private val recommendationStoryEnabled =
        abTestSetting.recommendationStoryAndroid == RecommendationStoryAndroid.ENABLED

    // The forever observer must be detached before base cleanup runs, because observeForever is
    // not tied to any lifecycle.
    override fun onCleared() {
        navHandler.navEventData.removeObserver(navEventObserver)
        super.onCleared()
    }

    init {
        // The trace starts before any stream is subscribed, so it covers the full setup of the
        // screen.
        traceManager.mainScreenCanInteractTrace.start()
        navHandler.navEventData.observeForever(navEventObserver)

        // This single instance is shared by the emitter, the three mappers, the combiner, the
        // recommendation callback and the error factory, so fields written by one branch are seen
        // by the others.
        val mutableSearchContent = SearchContent<SearchFilter>()

        // Filter-change branch: SearchContentEmitter is the source, emissions move to io before
        // the mapper runs, and index 0 passed to the mapper identifies this branch.
        val applyFilterChangeObservable =
            Observable.create<SearchFilter>(
                SearchContentEmitter(
                    this,
                    mutableSearchContent
                )
            )
                .observeOn(Schedulers.io())
                .flatMapSingle(
                    SearchContentSingleMapper(
                        this,
                        mutableSearchContent,
                        0
                    )
                )

        // City branch: only the regionId of each city filter reaches the mapper, which gets index
        // 1.
        val cityFilterChangeFlowable =
            subscribeOnCityFilterUseCase(true).map { it.regionId }.flatMapSingle(
                SearchContentSingleMapper(
                    this,
                    mutableSearchContent,
                    1
                )
            )

        // Recommendation branch: each boolean from countRecommendationsSubject goes to the mapper
        // with index 2.
        val recommendationCountFlowable =
            countRecommendationsSubject
                .flatMapSingle(
                    SearchContentSingleMapper(
                        this,
                        mutableSearchContent,
                        2
                    )
                )

        val totalSearchContentFlowable = Observable.create(
            SearchContentCombiner(
                applyFilterChangeObservable,
                cityFilterChangeFlowable,
                recommendationCountFlowable,
                if (recommendationStoryEnabled) {
                    // When enabled, a count above zero sets hasRecommendation (3 -> true, 0 ->
                    // false). On error, onErrorComplete swallows the failure and leaves the flag
                    // as it was. Either way toSingleDefault yields the same fixed Int, so this
                    // Single never fails and gives the same value whether or not the feature is
                    // enabled.
                    getVacancyRecommendationsCount()
                        .doOnSuccess {
                            mutableSearchContent.hasRecommendation = it > 0
                        }
                        .ignoreElement()
                        .onErrorComplete()
                } else {
                    Completable.complete()
                }.toSingleDefault(503),
                mutableSearchContent
            )
        )

        // doOnSubscribe sits upstream of subscribeOn(io), so its callback runs on an io thread;
        // that is why loading is set with postValue and not setValue.
        compositeDisposable += totalSearchContentFlowable
            .doOnSubscribe {
                searchContentLoading.postValue(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = InitScheduleFilterScenarioFactory(
                    this,
                    mutableSearchContent
                ),
                onNext = GetOnboardingFilterScenarioFactory(this)
            )

        // Region changes are held in regionDisposables, not compositeDisposable. onStop clears that
        // container and ON_START subscribes again, so region changes are not handled while the
        // screen is stopped.
        subscribeRegionChanges()

        // Each screen update emission re-triggers filter application; an error is only printed,
        // and it ends this subscription for good.
        compositeDisposable += observeMainSearchScreenUpdatesUseCase()
            .subscribeBy(onError = { it.printStackTrace() }, onNext = {
                applyFiltersSubject.onNext(true)
            })

        // The first observeOn moves emissions to the main thread before EditRegionIdMapper runs;
        // subscribeOn(io) makes the storage read subscribe on io; the final observeOn delivers to
        // the region consumers on main.
        compositeDisposable += getFilterRegionFromStorageUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(
                EditRegionIdMapper(this)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                RegionFilterErrorConsumer(this),
                RegionFilterSuccessConsumer(this)
            )
    }

    // Only non-null arguments go into the map: branchId = 7 with storyName = null logs
    // {"branch_id": 7}, and with both null the map is empty.
    fun logStoryEvent(branchId: Int? = null, storyName: String? = null) {
        analyticWrapper.logEvent(
            SCREEN_NAME,
            SHORT_CLICK_STORY_EVENT,
            mutableMapOf<String, Any>().apply {
                branchId?.let { put("branch_id", it) }
                storyName?.let { put("story_name", it) }
            })
    }

    // Both analytics events are logged before the auth check. A null auth value opens the auth
    // screen; any other value opens resume creation.
    override fun onCreateResumeClick() {
        analyticWrapper.logEvent(TAG, ADD_RESUME_EVENT)
        analyticWrapper.logEvent(SCREEN_NAME, CREATE_RESUME_EVENT)
        if (authData().value == null) {
            rootCoordinator.showAuth()
        } else {
            cvCoordinator.openResume()
        }
    }

    override fun onCreateResumeShow() {
        analyticWrapper.logEvent(SCREEN_NAME, CREATE_RESUME_SHOW_EVENT)
    }

    override fun onFilterHistoryItemClick(searchFilter: SearchFilter) {
        // Each history click gets its own search id, which is logged and then passed to
        // showSearch.
        val searchId = generateSearchId()
        val query = searchFilter.query
        // A null query is logged as an empty string in both events.
        analyticWrapper.logEvent(TAG, HISTORY_EVENT, mapOf(PROFESSIONS_EVENT_KEY to (query ?: "")))
        analyticWrapper.logEvent(
            TAG,
            POPULAR_QUERIES_CLICK_EVENT,
            mapOf(
                QUERY_EVENT_KEY to (query ?: ""), SEARCH_ID_EVENT_KEY to (searchId ?: "")
            )
        )
        // The filter is set and applied before showSearch fires, so the search screen opens with
        // the filter already active.
        setFilterUseCase(searchFilter)
        applyFilterUseCase()
        showSearch.value = searchId
    }

    override fun onFindClick() {
        showSearch.value = null
    }

    override fun onPopularProfessionClick(profession: DataPopularProfession) {
        // A null profession name becomes an empty string, both in the analytics events and in the
        // query filter.
        val professionName = profession.name ?: ""
        analyticWrapper.logEvent(
            TAG, POPULAR_QUERIES_CLICK_LINK_EVENT, mapOf(
                QUERY_EVENT_KEY to professionName
            )
        )
        analyticWrapper.logEvent(
            SCREEN_NAME,
            POPULAR_PROFESSIONS_CLICK_EVENT,
            mapOf(PROFESSION_NAME_EVENT_KEY to professionName)
        )
        updateQueryFilterUseCase(professionName, true)
        showSearch.value = null
    }

    override fun onPopularProfessionsShow() {
        analyticWrapper.logEvent(SCREEN_NAME, POPULAR_PROFESSIONS_SHOW_EVENT)
    }

    override fun onPopularWorkClick(work: DataPopularWorkAreas) {
        // Unlike the profession click, this path logs no analytics and passes the name through
        // unchanged.
        val workName = work.name
        updateQueryFilterUseCase(workName, true)
        showSearch.value = null
    }

    override fun onProfessionsStoryClick() {
        // Building the URL appends the path directly to the site URL with no separator. The
        // coroutine does not block, so the story event below is logged before the custom tab
        // opens.
        viewModelScope.launch {
            val url = getSiteUrlUseCase() + URL_CAREER_PATH
            launchCustomTabsUseCase(url, R.color.head_primary)
        }
        logStoryEvent(storyName = resourcesManager.getString(R.string.story_profession_title))
    }

    override fun onQueryClick() {
        // Posts the current query value, which is null if the query stream has not emitted yet.
        showQuerySuggest.postValue(queryLiveData.value)
    }

    override fun onRecommendationStoryClick() {
        logStoryEvent(storyName = "recommendation")
        rootCoordinator.showRecommendation()
    }

    override fun onRegionSelectedClick(query: String) {
        showSuggestRegion.postValue(query)
    }

    override fun onResponseProgressClick() {
        // Prefers the light-vacancies filter from the current content and otherwise uses the
        // applied filter. Going through onFilterHistoryItemClick also logs the history events and
        // creates a new search id.
        val searchFilter = searchContent.value?.lightVacanciesFilter
        onFilterHistoryItemClick(searchFilter ?: getAppliedFilterUseCase())
        logStoryEvent(storyName = "motivation")
    }

    override fun onShowMoreVacanciesClick() {
        val searchContent = searchContent.value
        // Unlike onResponseProgressClick, this reuses the light-vacancies search id when there is
        // one and logs no analytics.
        val searchFilter = searchContent?.lightVacanciesFilter ?: getAppliedFilterUseCase()
        val searchId = (searchContent?.lightVacanciesSearchId ?: generateSearchId())

        setFilterUseCase(searchFilter)
        applyFilterUseCase()
        showSearch.value = searchId
    }

    // For each picked region, storing the region and VkAppIdInitAction are merged, so both are
    // subscribed on io together. The result goes to the change consumers on main. The inner
    // subscription is added to compositeDisposable, so onStop does not cancel work already
    // started. showChangeRegion fires at once, without waiting for storage to finish.
    private fun subscribeRegionChanges() {
        regionDisposables += regionChangeSubject.subscribeBy(
            onError = { it.printStackTrace() },
            onNext = { filterCity ->
                compositeDisposable +=
                    Completable.mergeArray(
                        rxCompletable { regionToStorageUseCase(filterCity) },
                        Completable.fromAction(VkAppIdInitAction(this, filterCity))
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            ChangeFiltersErrorConsumer(this),
                            ChangeFiltersCompleteConsumer(this)
                        )
                showChangeRegion.value = filterCity
            }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartRegionChanges() {
        // The size check prevents a second subscription; at the first start after init, the
        // container already holds the init subscription, so nothing is added.
        if (regionDisposables.size() == 0) {
            subscribeRegionChanges()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // clear() disposes the subscription but keeps the container usable, so a later ON_START
        // can add a new one.
        regionDisposables.clear()
    }

    override fun onStoryClick(story: DataStory) {
        logStoryEvent(branchId = story.id)
        // A story without a name sets an empty query.
        updateQueryFilterUseCase(story.name ?: "", true)
        showSearch.value = null
    }

    override fun onStoryShow(storyName: String?, branchId: Int?) {
        // Builds the same optional map as logStoryEvent but logs the show event; keys are added
        // only for non-null values.
        analyticWrapper.logEvent(
            SCREEN_NAME,
            SHORT_SHOW_STORY_EVENT,
            mutableMapOf<String, Any>().apply {
                storyName?.let { put("story_name", it) }
                branchId?.let { put("branch_id", it) }
            })
    }

    override fun onVacancyClick(vacancy: DataVacancy) {
        val searchContent = searchContent.value
        // When content is null, the id list is empty and the search id is null.
        showVacancy.value = DataSearchId(
            vacancy.id to (searchContent?.lightVacancies?.map { it.id } ?: listOf()),
            searchContent?.lightVacanciesSearchId
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The app start trace ends once the view exists; the page event carries the view model's
        // own searchId.
        traceManager.startAppTrace.stop()
        analyticWrapper.logEvent(SCREEN_NAME, SHOW_PAGE_EVENT, mapOf("search_id" to searchId))
    }

    override fun resetCurrentNavigation() {
        // Marks the search tab as the current navigation item.
        currentNavigationHandler.currentItem.value = R.id.search
    }

    companion object {
        private const val SCREEN_NAME = "MAIN-SCREEN"
        private const val ADD_RESUME_EVENT = "click_mainScreen_addResume"
        private const val CREATE_RESUME_EVENT = "VACANCY-SEARCH-RESULTS_CLICK_BANNER-CREATE-RESUME"
        private const val CREATE_RESUME_SHOW_EVENT = "VACANCY-SEARCH-RESULTS_SHOW_BANNER-CREATE-RESUME"
        private const val HISTORY_EVENT = "click_mainScreen_history"
        private const val POPULAR_PROFESSIONS_CLICK_EVENT =
            "VACANCY-SEARCH-RESULTS_CLICK_BLOCK-POP-PROFS"
        private const val POPULAR_PROFESSIONS_SHOW_EVENT =
            "VACANCY-SEARCH-RESULTS_SHOW_BLOCK-POP-PROFS"
        private const val POPULAR_QUERIES_CLICK_EVENT = "POPULAR-QUERIES_CLICK_HISTORY-LINK"
        private const val POPULAR_QUERIES_CLICK_LINK_EVENT = "POPULAR-QUERIES_CLICK_LINK"
        private const val PROFESSION_NAME_EVENT_KEY = "profession_name"
        private const val PROFESSIONS_EVENT_KEY = "professions"
        private const val QUERY_EVENT_KEY = "query"
        private const val SEARCH_ID_EVENT_KEY = "search_id"
        private const val SHOW_PAGE_EVENT = "VACANCY-SEARCH-FORM-SHORT_SHOW_PAGE"
        private const val SHORT_CLICK_STORY_EVENT = "VACANCY-SEARCH-FORM-SHORT_CLICK_STORY"
        private const val SHORT_SHOW_STORY_EVENT = "VACANCY-SEARCH-FORM-SHORT_SHOW_STORY"
        /**
         * Appended to the site URL with plain string concatenation in onProfessionsStoryClick.
         */
        private const val URL_CAREER_PATH = "career?webview=true"
    }
}
