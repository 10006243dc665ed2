/*
 * Builds the onboarding filter list for display: the relocation filter comes first, followed by
 * every schedule filter, whose isSelected flags are whatever the schedules use case returns.
 */
package ru.melrivel.app2.features.onboardingv2.domain.scenario

import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingSchedulesUseCase

internal class GetOnboardingFilterScenario(
    private val getOnboardingDisallowRelocationUseCase: GetOnboardingDisallowRelocationUseCase,
    private val getOnboardingSchedulesUseCase: GetOnboardingSchedulesUseCase
) {

    operator fun invoke(): List<OnboardingFilter> {
        return listOf(getOnboardingDisallowRelocationUseCase()) + getOnboardingSchedulesUseCase()
    }
}
