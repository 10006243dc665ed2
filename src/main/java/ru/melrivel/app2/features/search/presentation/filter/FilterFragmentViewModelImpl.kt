/*
 * Drives the main search filter screen on top of BaseFilterFragmentViewModelImpl. loadAllData
 * pushes the current filter held by resultHolder's fileStorage back through updateFilter. submit
 * updates the main search screen and then asks the fragment to open the result list. No saved item
 * is edited here, so hasChanges always reports false.
 */
package ru.melrivel.app2.features.search.presentation.filter

import ru.melrivel.app2.features.search.domain.usecase.search.SearchVacancyUseCase
import ru.melrivel.app2.features.search.domain.usecase.FacetsInitialLoadingUseCase
import holders2.FileHolder
import app.filter3.FilterGroup
import filtergroups.FilterItem
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.usecase.filter.SubscribeFilterUpdatesUseCase
import ru.melrivel.app2.shared.usecase.filter.ClearFilterUseCase
import ru.melrivel.app2.shared.usecase.search.UpdateMainSearchScreenUseCase
import toggles.FeatureToggles

class FilterFragmentViewModelImpl(
    saveResumeScenario: SubscribeFilterUpdatesUseCase,
    countLoadingUseCase: SearchVacancyUseCase,
    searchFilterUseCase: ClearFilterUseCase,
    private val resultHolder: FileHolder,
    private val filterStorage2: UpdateMainSearchScreenUseCase,
    facetsInitialLoadingUseCase: FacetsInitialLoadingUseCase,
    private val featureToggles: FeatureToggles
) : BaseFilterFragmentViewModelImpl(saveResumeScenario, countLoadingUseCase, searchFilterUseCase, facetsInitialLoadingUseCase) {

    /**
     * The event is created on first access. resultListEvent returns this same instance, so submit
     * and the observing fragment share one event.
     */
    val showResultList = lazy { SingleLiveEvent<Unit>() }

    /**
     * The result list to open after submit (FilterFragment observes it).
     */
    val resultListEvent: SingleLiveEvent<Unit>
        get() = showResultList.value

    override fun submit() {
        // Ignored while the inherited count query is still loading.
        if (countLoading.value == true) return

        // The main search screen is updated first. The result list event fires only after that,
        // and the click is tracked last.
        filterStorage2()
        showResultList.value.setValue(Unit)
        trackEventWithDefaults("VACANCY-SEARCH-FORM_CLICK_SUBMIT")
    }

    override fun hasChanges(): Boolean {
        return false
    }

    /**
     * This is the same layout as in EditSubscriptionFragmentViewModelImpl, giving 11 groups with
     * the new-schedules toggle on and 9 with it off. The only difference is that the first
     * multi-item group here has no Published item.
     */
    override fun buildCachedItems(): ArrayList<FilterGroup> {
        return arrayListOf<FilterGroup>().apply {
            addAll(
                listOf(
                    FilterGroup.MultiGroup(
                        listOf(
                            FilterItem.Withdrawn,
                            FilterItem.Rejected,
                            FilterItem.Timeout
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
        // The current filter is read and written straight back through updateFilter, so loading
        // re-emits the existing filter rather than fetching a new one.
        resultHolder.fileStorage.run {
            updateFilter(getCurrentFilter())
        }
    }
}
