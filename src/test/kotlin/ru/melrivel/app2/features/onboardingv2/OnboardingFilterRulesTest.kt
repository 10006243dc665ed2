/*
 * Exercises the second onboarding's filter rules on the plain repository, without Android:
 * schedules selected by id, the order of the combined filter list, and the hand-off of the
 * selected choices to the search filter. Each test makes a fresh OnboardingDataRepositoryImpl and
 * wires the use cases and scenarios to it by hand, so no state carries over between tests. The
 * last test replaces FilterRepository with an object that hands out one SearchFilter for both
 * current and applied filter and records disallowRelocation whenever applyFilter is called. That
 * record shows both what was written and that the writes came before the apply.
 */
package ru.melrivel.app2.features.onboardingv2

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepositoryImpl
import io.reactivex.Observable
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.onboardingv2.domain.scenario.GetOnboardingFilterScenario
import ru.melrivel.app2.features.onboardingv2.domain.scenario.SetOnboardingFilterToSearchFilterScenario
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingSchedulesUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingScheduleSelectedUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingSchedulesUseCase
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.relocation.UpdateRelocationFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.schedule.UpdateScheduleFilterUseCase

/** Onboarding (job 2): the filter step's choices, kept by schedule id. */
class OnboardingFilterRulesTest {

    @Test
    fun schedulesAreSelectedByIdAndNewItemsDropOldSelections() {
        val repository = OnboardingDataRepositoryImpl()
        val setSchedules = SetOnboardingSchedulesUseCase(repository)
        val select = SetOnboardingScheduleSelectedUseCase(repository)
        val schedules = GetOnboardingSchedulesUseCase(repository)

        setSchedules(listOf(ScheduleItem(1, "full day"), ScheduleItem(2, "shifts")))
        // Traced: 2 on, 1 on, 1 off leaves id 1 false and id 2 true. The result list follows the
        // item order given to setSchedules, not the order of selection.
        select(2, true)
        select(1, true)
        select(1, false)
        assertEquals(listOf(false, true), schedules().map { it.isSelected })

        // Id 2 survives the new list but loses its selection, so a new setSchedules clears all
        // earlier selections, not just those of removed ids.
        setSchedules(listOf(ScheduleItem(2, "shifts")))
        assertEquals(listOf(false), schedules().map { it.isSelected })
    }

    @Test
    fun filtersListRelocationFirstThenSchedules() {
        val repository = OnboardingDataRepositoryImpl()
        SetOnboardingSchedulesUseCase(repository)(listOf(ScheduleItem(5, "remote")))
        SetOnboardingDisallowRelocationUseCase(repository)(true)

        // The scenario is invoked directly after construction; it reads both getters at that
        // moment.
        val filters = GetOnboardingFilterScenario(
            GetOnboardingDisallowRelocationUseCase(repository),
            GetOnboardingSchedulesUseCase(repository)
        )()

        // Relocation comes first, then one schedule filter per item, compared by the filter
        // models' equality.
        assertEquals(
            listOf(OnboardingFilter.RelocationFilter(true), OnboardingFilter.ScheduleFilter(ScheduleItem(5, "remote"))),
            filters
        )
        // The relocation entry reports the selection stored at 182.
        assertEquals(true, filters[0].isSelected)
    }

    @Test
    fun onlySelectedChoicesGoToTheSearchFilterBeforeItIsApplied() {
        val repository = OnboardingDataRepositoryImpl()
        SetOnboardingSchedulesUseCase(repository)(listOf(ScheduleItem(2, "shifts"), ScheduleItem(5, "remote")))
        SetOnboardingScheduleSelectedUseCase(repository)(5, true)
        SetOnboardingDisallowRelocationUseCase(repository)(true)
        // One SearchFilter is returned by both getters, so whatever the use cases write through
        // either one shows up in this value.
        val filter = SearchFilter()
        val applied = mutableListOf<Boolean?>()
        val filters = object : FilterRepository {
            override fun getCurrentApplyFilter() = filter
            override fun getCurrentFilter() = filter
            override fun updateFilter(searchFilter: SearchFilter) {}
            override fun clearFilter(toDefault: Boolean) {}
            // Records relocation as it stands at apply time; an apply before the relocation write
            // would record null or false instead of true.
            override fun applyFilter() { applied += filter.filters?.disallowRelocation }
            // The subscriptions never emit; this hand-off does not need them.
            override fun subscribeOnChangeFilter(): Observable<SearchFilter> = Observable.never()
            override fun subscribeOnChangeApplyingFilter(): Observable<SearchFilter> = Observable.never()
            override fun subscribeOnApplyingFilterCount(): Observable<Int> = Observable.never()
        }

        val result = SetOnboardingFilterToSearchFilterScenario(
            GetOnboardingDisallowRelocationUseCase(repository),
            GetOnboardingSchedulesUseCase(repository),
            UpdateRelocationFilterUseCase(filters),
            UpdateScheduleFilterUseCase(filters),
            ApplyFilterUseCase(filters)
        )()

        // The result pairs the relocation choice with the selected ids only: id 2, unselected, is
        // left out.
        assertEquals(true to listOf(5), result)
        // Only the selected schedule becomes a FilterData, carrying its name and selected = true.
        assertEquals(setOf(FilterData(5, "remote", selected = true)), filter.filters?.scheduleIds)
        assertEquals(true, filter.filters!!.scheduleIds!!.single().selected)
        // Exactly one apply happened, after relocation had been set to true.
        assertEquals(listOf<Boolean?>(true), applied)
    }
}
