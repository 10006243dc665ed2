/*
 * Builds one onboarding filter list: the relocation filter comes first, then the schedule filters
 * in the order the schedules use case returns them.
 */
package ru.melrivel.app2.features.onboarding.domain.scenario

import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboarding.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.GetOnboardingSchedulesUseCase

class GetOnboardingFilterScenario(
    private val disallowRelocationUseCase: GetOnboardingDisallowRelocationUseCase,
    private val schedulesUseCase: GetOnboardingSchedulesUseCase
) {
    operator fun invoke(): List<OnboardingFilter> {
        return listOf(disallowRelocationUseCase()) + schedulesUseCase()
    }
}
