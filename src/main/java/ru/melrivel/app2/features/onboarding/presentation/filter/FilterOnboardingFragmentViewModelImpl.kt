/*
 * View model for the onboarding step where the user picks schedules and a relocation option. Each
 * toggle changes the filter object in place and writes the choice through the matching use case.
 * onFindJobClick then has a scenario apply the stored choices to the search, logs what the
 * scenario returned, completes onboarding, and opens auth if the user is not authorized.
 */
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

    // The relocation option first, then the schedules
    private val onboardingFilters: List<OnboardingFilter> = getOnboardingFilterScenario()

    /**
     * Returns the one list built at construction, so isSelected changes made in onFilterSelected
     * show up for later callers.
     */
    override fun getFilters() = onboardingFilters

    /**
     * Only the two known subtypes are persisted; any other OnboardingFilter just has its flag
     * changed. For RelocationFilter the checked value is passed straight through as the disallow
     * value, so checked means relocation is not allowed.
     */
    override fun onFilterSelected(filter: OnboardingFilter, checked: Boolean) {
        filter.isSelected = checked
        if (filter is OnboardingFilter.ScheduleFilter) {
            val id = filter.schedule.id
            setOnboardingScheduleSelectedUseCase(id, checked)
        } else if (filter is OnboardingFilter.RelocationFilter) {
            setOnboardingDisallowRelocationUseCase(checked)
        }
    }

    fun onFindJobClick() {

        // The scenario reads the values back from the repositories, sets both filters and applies
        // the search, so the search uses whatever onFilterSelected stored.
        val (disallowRelocation, scheduleIds) = setOnboardingFilterToSearchFilterScenario()

        // The logged ids and flag come from the scenario's result, not from the in-memory list.
        analyticWrapper.logEvent(category, "ONBOARDING-VACANCY-TYPE_CLICK_FIND-JOB", mapOf(
            "schedule_ids" to scheduleIds,
            "disallow_relocation" to disallowRelocation
        ))

        completeOnboarding()
        // Auth is requested after completeOnboarding has already told the coordinator to finish;
        // authorized users just leave onboarding.
        if (!getAuthorize.invoke()) coordinator.openAuth()
    }

    override fun getShowEventName() = showEventName

    override fun getCategory() = category
}
