/*
 * Checks that the first onboarding's filter view model writes each schedule toggle and the
 * relocation toggle straight into OnboardingDataRepositoryImpl. The test builds the real
 * repository, use cases and scenarios around it, seeds two schedules, takes the view model's
 * filters, toggles them, and reads selectedSchedules and disallowRelocation back from the
 * repository. Collaborators the toggles do not use (the search filter repository, the coordinator,
 * the auth data) are proxies that answer null to every call, so the test holds only while toggling
 * never needs a real answer from them.
 */
package ru.melrivel.app2.features.onboarding

import android.app.Application
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepositoryImpl
import ru.melrivel.app2.features.onboarding.domain.scenario.GetOnboardingFilterScenario
import ru.melrivel.app2.features.onboarding.domain.scenario.SetOnboardingFilterToSearchFilterScenario
import ru.melrivel.app2.features.onboarding.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.GetOnboardingSchedulesUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingScheduleSelectedUseCase
import ru.melrivel.app2.features.onboarding.navigation.OnboardingFeatureCoordinator
import ru.melrivel.app2.features.onboarding.presentation.filter.FilterOnboardingFragmentViewModelImpl
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.relocation.UpdateRelocationFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.schedule.UpdateScheduleFilterUseCase

/** Onboarding v1 (job 2): the filter step stores each toggled schedule and the relocation choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingFilterStepTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose handler returns null for every
     * method. The reified T supplies both the class loader and the single interface, which must be
     * an interface for Proxy to accept it.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun toggledFiltersAreMirroredIntoTheOnboardingRepository() {
        val repository = OnboardingDataRepositoryImpl()
        // Ids 2 and 5 are seeded, but only 5 is toggled later, so the set check below also shows
        // that id 2 stays unselected.
        repository.updateScheduleItems(listOf(ScheduleItem(2, "remote"), ScheduleItem(5, "shift")))
        // The same two getters feed both the filter scenario and the search filter scenario, so
        // both read one repository state.
        val getRelocation = GetOnboardingDisallowRelocationUseCase(repository)
        val getSchedules = GetOnboardingSchedulesUseCase(repository)
        // One proxy is shared by the three search filter use cases.
        val filterRepository = proxy<FilterRepository>()
        val viewModel = FilterOnboardingFragmentViewModelImpl(
            GetOnboardingFilterScenario(getRelocation, getSchedules),
            SetOnboardingDisallowRelocationUseCase(repository),
            SetOnboardingScheduleSelectedUseCase(repository),
            SetOnboardingFilterToSearchFilterScenario(
                getRelocation, getSchedules, UpdateRelocationFilterUseCase(filterRepository),
                UpdateScheduleFilterUseCase(filterRepository), ApplyFilterUseCase(filterRepository)
            ),
            proxy<OnboardingFeatureCoordinator>(),
            GetAuthorizeUseCase(proxy<AuthDataRepository>())
        )
        // single throws unless exactly one schedule filter has id 5, so a missing or duplicated
        // seed fails here rather than at the asserts.
        val shift = viewModel.filters.filterIsInstance<OnboardingFilter.ScheduleFilter>().single { it.schedule.id == 5 }
        // Exactly one relocation filter is expected among the filters.
        val relocation = viewModel.filters.filterIsInstance<OnboardingFilter.RelocationFilter>().single()

        viewModel.onFilterSelected(shift, true)
        viewModel.onFilterSelected(relocation, true)
        // Only the toggled id 5 is stored, not id 2.
        assertEquals(setOf(5), repository.selectedSchedules)
        assertEquals(true, repository.disallowRelocation.isSelected)

        // Unselecting removes the id instead of keeping it with a false flag, so the set ends
        // empty.
        viewModel.onFilterSelected(shift, false)
        assertEquals(emptySet<Int>(), repository.selectedSchedules)
    }
}
