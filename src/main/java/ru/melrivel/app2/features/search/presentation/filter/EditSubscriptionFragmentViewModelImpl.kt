/*
 * Edits an existing saved search subscription or creates a new one from the current filter state,
 * building on the shared filter screen logic in BaseFilterFragmentViewModelImpl. loadAllData seeds
 * filterCache from the subscription's stored criteria, and when a search radius is set it first
 * looks up an address for them. submit reads the filter back through filterSource, turns it into
 * subscription criteria and passes the matching repository call to callUpdate. callUpdate logs
 * which parameters differ from the stored ones, then runs the request off the main thread and
 * reports the outcome through savedEvent, subscriptionNotifier or the inherited error streams.
 */
package ru.melrivel.app2.features.search.presentation.filter

import app.network3.ApiErrorParser
import ru.melrivel.app2.features.search.domain.usecase.search.SearchVacancyUseCase
import ru.melrivel.app2.features.search.domain.usecase.FacetsInitialLoadingUseCase
import app.filter3.FilterGroup
import filtergroups.FilterItem
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.models.subscription.DataSubscriptionFilter
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.apimodel.v5.subscription.create.ApiV5CreateSubscriptionSearchParams
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import rxutils.addDisposable
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.SubscribeFilterUpdatesUseCase
import app.searchfilter.identity.SearchFilterIdentity
import ru.melrivel.app2.shared.usecase.filter.ClearFilterUseCase
import app.favorites.data.ActionEventSource
import ru.melrivel.app2.shared.mapper.subscription.toApiV5CreateSubscriptionSearchParams
import subscriptionmapping.toEntity
import ru.melrivel.app2.components.models.subscription.CreateSubscriptionResponse
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase as SubscriptionFilterRepo
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase as SubscriptionRepo
import toggles.FeatureToggles

/**
 * A null subscription puts the screen in create mode; a non-null one is edited, keeping every
 * field except criteria.
 */
class EditSubscriptionFragmentViewModelImpl(
    private val subscription: DataSubscription?,
    saveResumeScenario: SubscribeFilterUpdatesUseCase,
    countLoadingUseCase: SearchVacancyUseCase,
    searchFilterUseCase: ClearFilterUseCase,
    private val subscriptionRepo: SubscriptionRepo,
    initialLoadingUseCase: FacetsInitialLoadingUseCase,
    private val filterSource: SearchFilterIdentity,
    private val filterCache: FilterRepository,
    private val filterRepo: SubscriptionFilterRepo,
    private val subscriptionNotifier: ActionEventSource,
    private val geoRepo: GeocoderUseCase,
    private val featureToggles: FeatureToggles
) : BaseFilterFragmentViewModelImpl(saveResumeScenario, countLoadingUseCase, searchFilterUseCase, initialLoadingUseCase) {

    private val editMode = true
    /**
     * Set only after the server answers with isSuccess true, never on a failed or rejected
     * request.
     */
    val savedEvent = SingleLiveEvent<Unit>()

    override fun submit() {
        // While the inherited count query is still loading, submit does nothing, so criteria are
        // not saved from a half-updated filter.
        if (countLoading.value == true) return

        if (subscription != null) {
            val filterRequest = filterSource()
            val criteria = filterRequest.toEntity()
            // The copy keeps the subscription's other fields and swaps only the criteria, which
            // callUpdate also receives to diff against the stored ones.
            val updatedSubscription = subscription.copy(
                criteria = criteria
            )

            callUpdate(criteria) {
                subscriptionRepo.editSubscription(
                    updatedSubscription
                )
            }
        } else {
            val filterRequest = filterSource()
            val criteria = filterRequest.toEntity()

            // In create mode the raw filter request goes to createSubscription; the converted
            // criteria serve only the analytics diff in callUpdate.
            callUpdate(criteria) {
                filterRepo.createSubscription(
                    false, filterRequest
                )
            }
        }
    }

    override fun hasChanges(): Boolean {
        // editMode is the constant true, so this screen always reports pending changes.
        return editMode
    }

    /**
     * Fixed group layout: five groups, then either Empty, Unknown and Failed when the
     * new-schedules toggle is on or the single Saved group when it is off, then three more, giving
     * 11 or 9 groups.
     */
    override fun buildCachedItems(): ArrayList<FilterGroup> {
        return arrayListOf<FilterGroup>().apply {
            addAll(
                listOf(
                    FilterGroup.MultiGroup(
                        listOf(
                            FilterItem.Published, FilterItem.Withdrawn,
                            FilterItem.Rejected, FilterItem.Timeout
                        )
                    ),
                    FilterGroup.RetryingGroup(
                        listOf(FilterItem.Retrying)
                    ),
                    FilterGroup.BlockedGroup(
                        listOf(FilterItem.Blocked)
                    ),
                    FilterGroup.PausedGroup(
                        listOf(FilterItem.Paused)
                    ),
                    FilterGroup.PendingGroup(
                        listOf(FilterItem.Pending)
                    )
                )
            )
            addAll(
                if (featureToggles.isNewSchedulesEnabled()) {
                    listOf(
                        FilterGroup.EmptyGroup(
                            listOf(FilterItem.Empty)
                        ),
                        FilterGroup.UnknownGroup(
                            listOf(FilterItem.Unknown)
                        ),
                        FilterGroup.FailedGroup(
                            listOf(FilterItem.Failed)
                        )
                    )
                } else {
                    listOf(
                        FilterGroup.SavedGroup(
                            listOf(FilterItem.Saved)
                        )
                    )
                }
            )
            addAll(
                listOf(
                    FilterGroup.QueuedGroup(
                        listOf(FilterItem.Queued)
                    ),
                    FilterGroup.SkippedGroup(
                        listOf(FilterItem.Skipped)
                    ),
                    FilterGroup.MultiGroup(
                        listOf(
                            FilterItem.Cancelled, FilterItem.Approved, FilterItem.Closed,
                            FilterItem.Draft, FilterItem.Archived, FilterItem.Idle
                        )
                    )
                )
            )
        }
    }

    override fun loadAllData() {
        // The fourth argument is true only when at least one subway station id is stored, and a
        // missing sort falls back to Sort(). With no subscription or no criteria the default
        // SearchFilter() is used.
        val filter = subscription?.criteria?.let {
            SearchFilter(
                it.query, it.location, it.filters,
                !it.filters?.subwayStationIds.isNullOrEmpty(),
                sort = it.sort ?: Sort()
            )
        } ?: SearchFilter()

        // A null maxDistance counts as 0, so only a positive radius triggers the lookup; for
        // example, a null or 0 radius goes straight to the else branch.
        if ((filter.location.maxDistance ?: 0) > 0) {
            isLoading.value = true
            // On success displayAddress fills the location before caching. On failure the filter
            // is cached without it, so either way the filter reaches filterCache and isLoading is
            // cleared.
            disposables.addDisposable(
                geoRepo.search(
                    point = filter.location.geopoint.let { ApiV4GeoPoint(it.latitude, it.longitude) }
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            filterCache.updateFilter(filter)
                            isLoading.value = false
                        },
                        onSuccess = {
                            filter.location.address = it.displayAddress
                            filterCache.updateFilter(filter)
                            isLoading.value = false
                        }
                    )
            )
        } else {
            filterCache.updateFilter(filter)
        }
    }

    /**
     * The request is built by sendRequest only here, after the analytics event has been logged.
     */
    private fun callUpdate(
        filter: DataSubscriptionFilter,
        sendRequest: () -> Single<CreateSubscriptionResponse>
    ) {
        val analyticsData = mutableMapOf<String, Any>()

        // oldParams is null in create mode, so any non-null new query counts as changed, and so
        // does any non-null new location.
        val oldParams: ApiV5CreateSubscriptionSearchParams? = subscription?.criteria?.toApiV5CreateSubscriptionSearchParams()
        val newParams = filter.toApiV5CreateSubscriptionSearchParams()
        val changes = mutableMapOf<String, Any?>()
        // Equal parameter sets leave changes empty, and that empty map is still logged.
        if (oldParams != newParams) {
            if (oldParams?.query != newParams.query) {
                changes["query"] = newParams.query
            }
            if (oldParams?.location != newParams.location) {
                changes["location"] = newParams.location?.name
            }
            if (oldParams?.filters != newParams.filters) {
                var changedFilters: Map<String, Any?>? = null
                val newFilters = newParams.filters
                // getChanged is used only when the new filters, the old params and the old filters
                // all exist; otherwise, for example when creating, "filters" is recorded as null.
                if (newFilters != null && oldParams != null) {
                    changedFilters = oldParams.filters?.getChanged(newFilters)
                }
                changes["filters"] = changedFilters
            }
        }
        analyticsData["additionally"] = changes

        analyticsTracker.logEvent(
            "EDIT_RESUME_FORM",
            "SUB-PREVIEW-MENU-PARAMS_CLICK_SUBMIT",
            analyticsData
        )

        disposables.addDisposable(
            sendRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable ->
                        throwable.printStackTrace()
                        ApiErrorParser.parse(throwable)?.run {
                            // An error that ApiErrorParser can parse goes to apiV4Error; when
                            // parse returns null, the raw throwable goes to errorData.
                            apiV4Error.setValue(this)
                        } ?: errorData.setValue(throwable)
                    },
                    onSuccess = { result ->
                        if (result.isSuccess) {
                            // A success response fires savedEvent and then sendEvent on
                            // subscriptionNotifier; when isSuccess is false, only errorMessage is
                            // set and the error streams stay untouched.
                            savedEvent.setValue(Unit)
                            subscriptionNotifier.sendEvent()
                        } else {
                            // string resource id of the error message
                            errorMessage.value = 2132017653
                        }
                    }
                )
        )
    }
}
