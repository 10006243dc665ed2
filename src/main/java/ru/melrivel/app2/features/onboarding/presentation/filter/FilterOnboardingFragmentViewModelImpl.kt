package ru.melrivel.app2.features.onboarding.presentation.filter

import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.features.onboarding.navigation.OnboardingFeatureCoordinator
import ru.melrivel.app2.features.onboarding.presentation.filter.FilterOnboardingFragmentViewModel
import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboarding.domain.scenario.GetOnboardingFilterScenario
import ru.melrivel.app2.features.onboarding.domain.scenario.SetOnboardingFilterToSearchFilterScenario
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingScheduleSelectedUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.onboarding.presentation.base.BaseOnboardingFragmentViewModelImpl

class FilterOnboardingFragmentViewModelImpl constructor(
    getOnboardingFilterScenario: GetOnboardingFilterScenario,
    private val setOnboardingDisallowRelocationUseCase: SetOnboardingDisallowRelocationUseCase,
    private val setOnboardingScheduleSelectedUseCase: SetOnboardingScheduleSelectedUseCase,
    private val setOnboardingFilterToSearchFilterScenario: SetOnboardingFilterToSearchFilterScenario,
    onBoardingFeatureCoordinator: OnboardingFeatureCoordinator,
    private val getAuthorize: GetAuthorizeUseCase
) :
    BaseOnboardingFragmentViewModelImpl(onBoardingFeatureCoordinator), FilterOnboardingFragmentViewModel {


    private val category = "onboarding-location"
    private val showEventName = "ONBOARDING-VACANCY-TYPE_SHOW_PAGE"

    // Schedules first, then the relocation option
    override val filters: List<OnboardingFilter> = listOf(
        getOnboardingFilterScenario.getDisallowRelocationUseCase.repository.getDisallowRelocation()
    ).let { disallowRelocation ->
        getOnboardingFilterScenario.getSchedulesUseCase.repository.getSchedules() + disallowRelocation
    }

    /**
     * Updates the filter's own checked state and mirrors it into the matching repository; other
     * filter kinds only change their checked state.
     */
    override fun onFilterToggled(filter: OnboardingFilter, checked: Boolean) {
        filter.markChecked(checked)
        if (filter is OnboardingFilter.Schedule) {
            val id = filter.schedule.id
            if (checked) {
                setOnboardingScheduleSelectedUseCase.repository.addSchedule(id)
            } else {
                setOnboardingScheduleSelectedUseCase.repository.removeSchedule(id)
            }
        } else if (filter is OnboardingFilter.DisallowRelocation) {
            setOnboardingDisallowRelocationUseCase.repository.setDisallowRelocation(checked)
        }
    }

    override fun onFindJobClick() {

        // Values are read back from the repositories rather than from filters, so the search uses
        // whatever onFilterToggled stored.
        val disallowRelocation =
            setOnboardingFilterToSearchFilterScenario.getDisallowRelocationUseCase.repository.getDisallowRelocation().checked

        // Only checked schedules are passed on, each as a FilterData marked selected; with none
        // checked the list is empty.
        val schedules =
            setOnboardingFilterToSearchFilterScenario.getSchedulesUseCase.repository.getSchedules()
                .filter { it.checked }.map { it.schedule }.map { schedule ->
                    FilterData(schedule.id, schedule.name, true)
                }

        // Both filters are set before applySearchFilterUseCase runs, so the applied search
        // includes them.
        setOnboardingFilterToSearchFilterScenario.also {
            it.setDisallowRelocationFilterUseCase.invoke(false, disallowRelocation)
            it.setScheduleFilterUseCase.invoke(false, schedules)
            it.applySearchFilterUseCase.invoke()
        }

        // Logs the same schedule ids and relocation flag that were applied to the search filter.
        getAnalytics().logEvent(category, "ONBOARDING-VACANCY-TYPE_CLICK_FIND-JOB", mapOf(
            "schedule_ids" to schedules.map { it.id },
            "disallow_relocation" to disallowRelocation
        ))

        // Onboarding is marked complete before the auth check, so it counts as completed whether
        // or not auth opens.
        completeOnboarding()
        if (!getAuthorize.invoke()) coordinator.openAuth()
    }

    override fun getShowEventName() = showEventName

    override fun getCategory() = category
}
