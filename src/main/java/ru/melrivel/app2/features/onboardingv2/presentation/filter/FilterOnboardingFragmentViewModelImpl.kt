/*
 * Backs the onboarding step where the user toggles schedule and relocation filters. getFilters
 * loads the options. onFilterSelected changes the passed filter object and saves the choice
 * through the use case for its type. Both exit buttons copy the saved onboarding choices into the
 * search filter, log them and close the screen, and onNextClick then starts authorization if the
 * user is not authorized.
 */
package ru.melrivel.app2.features.onboardingv2.presentation.filter

import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboardingv2.domain.scenario.GetOnboardingFilterScenario
import ru.melrivel.app2.features.onboardingv2.domain.scenario.SetOnboardingFilterToSearchFilterScenario
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingScheduleSelectedUseCase
import ru.melrivel.app2.features.onboardingv2.exception.EmptyFilterException
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase

internal class FilterOnboardingFragmentViewModelImpl(
    private val getOnboardingFilterScenario: GetOnboardingFilterScenario,
    private val setOnboardingDisallowRelocationUseCase: SetOnboardingDisallowRelocationUseCase,
    private val setOnboardingScheduleSelectedUseCase: SetOnboardingScheduleSelectedUseCase,
    private val setOnboardingFilterToSearchFilterScenario: SetOnboardingFilterToSearchFilterScenario,
    private val onBoardingFeatureCoordinator: OnBoardingV2FeatureCoordinator,
    private val getAuthorize: GetAuthorizeUseCase
) : BaseOnboardingFragmentViewModelImpl(onBoardingFeatureCoordinator), FilterOnboardingFragmentViewModel {

    override val analyticsScreenEvent: String = "ONBOARDING-VACANCY-TYPE_SHOW_PAGE"

    override val analyticsScreenName: String = "onboarding-location"

    override fun getFilters(): List<OnboardingFilter> = getOnboardingFilterScenario().also {
        // A list with zero or one option is reported as a non-fatal exception carrying its size
        // (for example EmptyFilterException(1)), but the list is still returned unchanged.
        if (it.size <= 1) crashReporter.recordException(EmptyFilterException(it.size))
    }

    override fun onFilterSelected(filter: OnboardingFilter, isSelected: Boolean) {
        // The flag is written on the caller's instance before saving, so anything holding this
        // same object sees the new state.
        filter.isSelected = isSelected
        when (filter) {
            is OnboardingFilter.ScheduleFilter ->
                setOnboardingScheduleSelectedUseCase(filter.schedule.id, isSelected)
            is OnboardingFilter.RelocationFilter ->
                setOnboardingDisallowRelocationUseCase(isSelected)
        }
    }

    override fun onFindJobClick() {
        logFindJobAndClose()
    }

    override fun onNextClick() {
        logFindJobAndClose()

        // This check runs only after the screen has been asked to close and the choices have been
        // applied.
        if (getAuthorize.invoke().not()) {
            onBoardingFeatureCoordinator.authorize()
        }
    }

    private fun logFindJobAndClose() {
        // The scenario's result is destructured as (disallowRelocation, scheduleIds). Because the
        // copy into the search filter happens first, the logged values are the ones that were
        // applied.
        val (disallowRelocation, scheduleIds) = setOnboardingFilterToSearchFilterScenario()
        analyticWrapper.logEvent(
            analyticsScreenName,
            "ONBOARDING-VACANCY-TYPE_CLICK_FIND-JOB",
            mapOf(
                "schedule_ids" to scheduleIds,
                "disallow_relocation" to disallowRelocation
            )
        )
        // Closing comes after logging, so the event is sent even though the screen is leaving.
        performClose()
    }

    companion object
}
