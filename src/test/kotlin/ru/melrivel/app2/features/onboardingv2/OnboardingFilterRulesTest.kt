package ru.melrivel.app2.features.onboardingv2

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepositoryImpl
import ru.melrivel.app2.features.onboardingv2.domain.scenario.GetOnboardingFilterScenario
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingSchedulesUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingScheduleSelectedUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingSchedulesUseCase

/** Onboarding (job 2): the filter step's choices, kept by schedule id. */
class OnboardingFilterRulesTest {

    @Test
    fun schedulesAreSelectedByIdAndNewItemsDropOldSelections() {
        val repository = OnboardingDataRepositoryImpl()
        val setSchedules = SetOnboardingSchedulesUseCase(repository)
        val select = SetOnboardingScheduleSelectedUseCase(repository)
        val schedules = GetOnboardingSchedulesUseCase(repository)

        setSchedules(listOf(ScheduleItem(1, "full day"), ScheduleItem(2, "shifts")))
        select(2, true)
        select(1, true)
        select(1, false)
        assertEquals(listOf(false, true), schedules().map { it.isSelected })

        setSchedules(listOf(ScheduleItem(2, "shifts")))
        assertEquals(listOf(false), schedules().map { it.isSelected })
    }

    @Test
    fun filtersListRelocationFirstThenSchedules() {
        val repository = OnboardingDataRepositoryImpl()
        SetOnboardingSchedulesUseCase(repository)(listOf(ScheduleItem(5, "remote")))
        SetOnboardingDisallowRelocationUseCase(repository)(true)

        val filters = GetOnboardingFilterScenario(
            GetOnboardingDisallowRelocationUseCase(repository),
            GetOnboardingSchedulesUseCase(repository)
        )()

        assertEquals(
            listOf(OnboardingFilter.RelocationFilter(true), OnboardingFilter.ScheduleFilter(ScheduleItem(5, "remote"))),
            filters
        )
        assertEquals(true, filters[0].isSelected)
    }
}
